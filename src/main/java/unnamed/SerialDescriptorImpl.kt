/*
 * Describes a serializable class's structure for kotlinx.serialization. At construction it copies
 * names, element descriptors, annotations and optionality out of a ClassSerialDescriptorBuilder
 * into arrays, so indexed lookups read them directly. Name-to-index lookups use a map built in the
 * same order. Equality compares the serial name, the type parameters and each element's serial
 * name and kind, and the hash is computed once and then reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, DescriptorMarker {

    override val annotations: List<Annotation> = builder.annotations
    /**
     * Set of the element names, which serialNames returns without copying.
     */
    val elementNamesSet: HashSet<String> = builder.elementNames.toHashSet()
    val elementNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<SerialDescriptor> =
        builder.elementDescriptors.compactArray()
    val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    /**
     * Parallel to elementNames: entry i tells whether element i may be absent in input.
     */
    val elementOptional = builder.elementOptionality.toBooleanArray()
    /**
     * Maps each name to its position, so names a and b give a=0 and b=1. If a name repeats, toMap
     * keeps the later index.
     */
    val elementIndices: Map<String, Int> =
        elementNames.mapIndexed { index, name -> name to index }.toMap()
    val typeParameterDescriptors = typeParameters.compactArray()

    // Hash code is computed once on first use
    val hashCodeLazy = lazy { hashCodeImpl(typeParameterDescriptors) }

    override val serialNames: Set<String> get() = elementNamesSet
    override val isNullable: Boolean get() = false
    /**
     * These indexed getters read the arrays directly, so an index outside the builder's elements
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = elementNames[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    /**
     * An unknown name returns CompositeDecoder.UNKNOWN_NAME rather than throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override val isInline: Boolean get() = false

    override fun equals(other: Any?): Boolean = this === other ||
            other is SerialDescriptorImpl &&
            serialName == other.serialName &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount &&
            (0 until elementsCount).all {
                // Elements are matched only by their descriptors' serial name and kind. Element
                // names and optionality are not compared.
                getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                        getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
            }

    /**
     * Returns the lazily computed value, so hashCodeImpl runs at most once per instance.
     */
    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * For serialName Point with Int elements x and y, this gives Point(x: kotlin.Int, y:
     * kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).asIterable()
        .joinToString(", ", "$serialName(", ")") { i ->
            getElementName(i) + ": " + getElementDescriptor(i).serialName
        }
}

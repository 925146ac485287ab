@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor as mp0
import kotlinx.serialization.descriptors.SerialKind as l01
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl

class op0(
    override val serialName: String,
    override val kind: l01,
    override val elementsCount: Int,
    typeParameters: List<mp0>,
    builder: SerialDescriptorBuilder
) : mp0, DescriptorMarker {

    override val annotations: List<Annotation> = builder.annotations
    val elementNamesSet: HashSet<String> = builder.elementNames.toHashSet()
    /**
     * Copied out of the builder, so later changes to its lists do not reach these arrays.
     */
    val elementNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<mp0> =
        builder.elementDescriptors.toDescriptorArray()
    val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    val elementOptional = builder.elementOptional.toBooleanArray()
    /**
     * Maps each element name to its position; with duplicate names the last index wins.
     */
    val elementIndices: Map<String, Int> =
        elementNames.mapIndexed { index, s -> s to index }.toMap()
    val typeParameterDescriptors = typeParameters.toDescriptorArray()

    // Hash code is computed once on first use
    val hashCodeLazy = lazy { hashCodeImpl(typeParameterDescriptors) }

    override fun getElementIndex(name: String): Int = elementIndices[name] ?: CompositeDecoder.UNKNOWN_NAME
    override val serialNames: Set<String> get() = elementNamesSet
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override val isNullable: Boolean get() = false
    /**
     * An index outside the builder's element lists makes the array access throw.
     */
    override fun getElementName(index: Int): String = elementNames[index]
    override fun getElementDescriptor(index: Int): mp0 = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    override val isInline: Boolean get() = false

    override fun equals(other: Any?): Boolean = this === other ||
            other is op0 &&
            serialName == other.a() &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.d() &&
            (0 until elementsCount).all {
                // Elements are compared only by their serial name and kind, not by their full
                // descriptors.
                f(it).a() == other.f(it).a() &&
                        f(it).kind == other.f(it).kind
            }

    /**
     * Computed on the first call and reused afterwards.
     */
    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * For serial name "Point" with elements x and y named "Int" this gives "Point(x: Int, y:
     * Int)".
     */
    override fun toString(): String = (0 until elementsCount).asIterable()
        .joinToString(", ", "$serialName(", ")") { i ->
            e(i) + ": " + f(i).a()
        }
}

/*
 * The descriptor's short names as equals and toString use them: a() is the serial name, d() the
 * element count, e(i) and f(i) an element's name and descriptor.
 */
private fun mp0.a(): String = serialName
private fun mp0.d(): Int = elementsCount
private fun mp0.e(index: Int): String = getElementName(index)
private fun mp0.f(index: Int): mp0 = getElementDescriptor(index)

/** The builder's optionality list, and a descriptor list as the array the library keeps. */
private val SerialDescriptorBuilder.elementOptional get() = elementOptionality
private fun List<mp0>.toDescriptorArray(): Array<mp0> = compactArray()

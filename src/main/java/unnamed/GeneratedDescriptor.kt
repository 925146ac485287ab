/*
 * Describes a class-like serial structure whose element names are filled in after construction, by
 * one addElement call per element in index order. Element descriptors and type-parameter
 * descriptors are read lazily from the optional serialContext. The name-to-index map stays empty
 * until the last element is added, so getElementIndex and serialNames only work once all
 * elementsCount names are in. Equality compares the serial name, the type-parameter descriptors,
 * and each element descriptor's name and kind.
 */
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

import kotlin.LazyThreadSafetyMode

/** Descriptor whose element names are added one by one through [addElement]. */
open class GeneratedDescriptor(
    override val serialName: String,
    private val serialContext: SerialContext?,
    override val elementsCount: Int
) : SerialDescriptor, DescriptorMarker {

    override val kind: SerialKind get() = StructureKind.CLASS

    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false

    /**
     * Each slot holds this placeholder until addElement overwrites it.
     */
    internal val elementNames: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }

    /**
     * A null slot means the element has no annotations, and getElementAnnotations then returns an
     * empty list.
     */
    private val elementAnnotations: Array<MutableList<Annotation>?> = Array(elementsCount) { null }

    private val elementOptional: BooleanArray = BooleanArray(elementsCount)

    /**
     * This map is replaced only by the final addElement call.
     */
    private var indexByName: Map<String, Int> = emptyMap()

    /**
     * With no serialContext this array is empty, so getElementDescriptor throws for any index.
     * PUBLICATION may compute the value more than once under contention, but only one result is
     * kept and seen.
     */
    private val elementDescriptors: Array<KSerializer<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serialContext?.childSerializers() ?: emptyArray()
    }

    internal val typeParameterDescriptors: Array<SerialDescriptor> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serialContext?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
    }

    private val lazyHashCode: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Element names are left out of the hash, so two descriptors that are equal by equals
        // always hash the same.
        31 * serialName.hashCode() + typeParameterDescriptors.contentHashCode()
    }

    override val serialNames: Set<String> get() = indexByName.keys

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index].descriptor

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun getElementIndex(name: String): Int = indexByName[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()

    /**
     * This is the index of the last element added, or -1 before the first call.
     */
    private var position = -1

    /** Adds the next element name; the name-to-index map is built once the last element is added */
    fun addElement(
        name: String
    ) {
        // Callers may make at most elementsCount calls, because one more would index past the
        // arrays.
        ++position
        elementNames[position] = name
        elementOptional[position] = false
        elementAnnotations[position] = null
        // For example, with elementsCount 3 the map is built on the third call, when position is
        // 2.
        if (position != elementsCount - 1) return

        // If names repeat, toMap keeps the later index for that name.
        indexByName = elementNames.mapIndexed { index, s -> s to index }.toMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedDescriptor ||
            serialName != other.serialName ||
            !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)
        ) return false

        val otherCount = other.elementsCount

        if (elementsCount != otherCount) return false

        // Elements are compared by their descriptors' serial name and kind, not by element name.
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) return false
        }
        return true
    }

    override fun hashCode(): Int = lazyHashCode

    override fun toString(): String {
        // For example, the output looks like "Foo(a: kotlin.Int, b: kotlin.String)". Each element
        // descriptor is read through getElementDescriptor, so this throws if the descriptors are
        // missing.
        return (0 until elementsCount)
            .joinToString(", ", "$serialName(", ")") { i -> elementNames[i] + ": " + getElementDescriptor(i).serialName }
    }
}

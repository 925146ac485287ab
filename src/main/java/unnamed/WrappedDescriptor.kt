/*
 * Describes a list-shaped serial structure in which every index refers to one wrapped element
 * descriptor. Element names are the index written as text, and no element is optional. Any
 * non-negative index is accepted, while a negative one throws IllegalArgumentException. Subclasses
 * supply serialName. Equality and hash depend on both the element descriptor and serialName, so
 * two wrappers of the same element are equal only if their names match.
 */
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

abstract class WrappedDescriptor(base: SerialDescriptor) : SerialDescriptor {

    val elementDescriptor: SerialDescriptor = base

    override val kind get() = StructureKind.LIST

    override val isNullable: Boolean = false

    override val isInline = false

    override val elementsCount = 1

    override fun getElementName(index: Int): String =
        index.toString()

    /**
     * The index is checked but otherwise ignored, because every position shares the same
     * descriptor.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun hashCode(): Int {
        var result = elementDescriptor.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrappedDescriptor) return false

        return elementDescriptor == other.elementDescriptor &&
            serialName == other.serialName
    }

    override fun toString(): String =
        "$serialName($elementDescriptor)"
}

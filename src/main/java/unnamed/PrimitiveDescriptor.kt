/*
 * Describes a primitive serial kind that has no elements. elementsCount is 0, so callers that loop
 * up to the count never reach the element accessors. A direct call to any of those accessors
 * throws IllegalStateException through error. Equality and hashing depend only on serialName and
 * kind, so two instances built from the same pair are interchangeable as keys.
 */
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind
) : SerialDescriptor {
    override val isNullable: Boolean get() = false

    override val elementsCount: Int
        get() = 0

    override val isInline: Boolean get() = false

    override fun getElementName(index: Int): String {
        error("Primitive descriptor does not have elements")
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        error("Primitive descriptor does not have elements")
    }

    override fun isElementOptional(index: Int): Boolean {
        error("Primitive descriptor does not have elements")
    }

    override fun getElementIndex(name: String): Int {
        error("Primitive descriptor does not have elements")
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        error("Primitive descriptor does not have elements")
    }

    override fun equals(other: Any?): Boolean =
        other is PrimitiveDescriptor && serialName == other.serialName && kind == other.kind

    /**
     * This uses the same two fields as equals, which keeps the hash consistent with equality.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}

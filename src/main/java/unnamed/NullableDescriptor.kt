/*
 * Wraps a serial descriptor to mark it nullable: every structural query is forwarded to the
 * wrapped descriptor, while isNullable is always true and the name gains a trailing question mark.
 * The serial names set is read from the original once, at construction, and reused by serialNames.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.cachedSerialNames

class NullableDescriptor(original: SerialDescriptor) : SerialDescriptor, DescriptorMarker {
    @JvmField
    val original: SerialDescriptor
    @JvmField
    val cachedSerialNames: Set<String>
    override val serialName: String // original serial name followed by "?"

    init {
        this.original = original
        // For an original named Foo this gives Foo?; wrapping the result again would give Foo??.
        this.serialName = original.serialName + "?"
        this.cachedSerialNames = original.cachedSerialNames()
    }

    public override val elementsCount: Int get() = original.elementsCount
    public override fun getElementName(index: Int): String = original.getElementName(index)
    public override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    public override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    public override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    public override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    public override val kind: SerialKind get() = original.kind
    public override val isInline: Boolean get() = original.isInline
    public override val isNullable: Boolean get() = true

    public override val serialNames: Set<String> get() = this.cachedSerialNames

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality depends only on the wrapped descriptors, so two wrappers around equal originals
        // are equal, and hashCode is derived from the same original to stay consistent with it.
        if (other !is NullableDescriptor) return false
        return this.original == other.original
    }

    public override fun hashCode(): Int = this.original.hashCode() * 31
    public override fun toString(): String = "$original?"
}

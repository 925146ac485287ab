package unnamed

/**
 * Wraps a descriptor to mark it nullable and delegates everything else to it.
 */
class NullableDescriptor(original: SerialDescriptor) : SerialDescriptor, DescriptorMarker {
    @JvmField
    val original: SerialDescriptor
    @JvmField
    val cachedSerialNames: Set<String>
    @JvmField
    val serialName: String // original serial name followed by "?"

    init {
        this.original = original
        // For example "Item" becomes "Item?".
        this.serialName = original.getSerialName() + "?"
        // Computed once at construction.
        this.cachedSerialNames = ViewUtils.cachedSerialNames(original)
    }

    public override fun getSerialName(): String = serialName
    public override fun getElementsCount(): Int = original.getElementsCount()
    public override fun getElementName(i: Int): String = original.getElementName(i)
    public override fun getElementDescriptor(i: Int): SerialDescriptor = original.getElementDescriptor(i)
    public override fun isElementOptional(i: Int): Boolean = original.isElementOptional(i)
    public override fun getKind(): SerialKind = original.getKind()
    public override fun isInline(): Boolean = original.isInline()
    /**
     * Always true, whatever the original says.
     */
    public override fun isNullable(): Boolean = true

    public override fun getCachedSerialNames(): Set<String> = this.cachedSerialNames

    /**
     * Equality depends only on the wrapped descriptor, so two wrappers of equal originals are
     * equal. hashCode follows the same rule.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableDescriptor) return false
        return this.original == other.original
    }

    public override fun hashCode(): Int = this.original.hashCode() * 31
    public override fun toString(): String = "$original?"
}

/*
 * Describes an inline class as a generated descriptor with one element that reports isInline as
 * true.
 */
package unnamed

class InlineClassDescriptor(
    serialName: String,
    serializer: SerialKindHolder,
) : GeneratedDescriptor(serialName, serializer, 1) {

    val inline = true

    override val isInline: Boolean get() = inline

    /**
     * Equal only when the names, the type parameter descriptors, and each element's serial name
     * and kind match; the element descriptors themselves are not compared with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor || serialName != other.serialName) return false

        if (!other.inline || !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
            return false
        }

        return elementsCount == other.elementsCount && (0 until elementsCount).all {
            getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
        }
    }

    override fun hashCode(): Int = super.hashCode() * 31
}

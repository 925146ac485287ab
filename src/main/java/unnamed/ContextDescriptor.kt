package unnamed

import kotlin.reflect.KClass

class ContextDescriptor(
    val original: PluginGeneratedSerialDescriptor,
    val kClass: KClass<*>,
) : SerialDescriptor {
    /**
     * For kClass simple name Bar and original name Foo, this yields "Foo<Bar>".
     */
    override val serialName: String = original.serialName + "<${kClass.simpleName}>"
    /**
     * Always non-nullable and non-inline, whatever the original reports.
     */
    override val isNullable: Boolean get() = false
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.elementNames[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = original.elementOptionality[index]
    override val kind get() = original.kind
    override val isInline: Boolean get() = false

    /**
     * Equal only when both original and kClass match.
     */
    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor &&
                this.original == other.original && other.kClass == this.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

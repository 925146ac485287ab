/*
 * Wraps another SerialDescriptor and tags it with a class. Every element query is forwarded to
 * original, while the serial name gains a class suffix and nullability and inline status are fixed
 * to false. Equality and hashing depend on that pairing, so one original used with two classes
 * gives two distinct descriptors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlin.reflect.KClass

class ContextDescriptor(
    val original: SerialDescriptor,
    val kClass: KClass<*>,
) : SerialDescriptor {
    /**
     * For kClass Foo and an original name X, this yields X<Foo>; a class with no simple name gives
     * X<null>.
     */
    override val serialName: String = original.serialName + "<${kClass.simpleName}>"
    override val isNullable: Boolean get() = false
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override val kind get() = original.kind
    override val isInline: Boolean get() = false

    override fun equals(other: Any?): Boolean =
        other is ContextDescriptor &&
                this.original == other.original && other.kClass == this.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

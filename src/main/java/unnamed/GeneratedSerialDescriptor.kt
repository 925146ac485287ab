/*
 * Describes an enum-kind type for kotlinx.serialization, with the suppression letting it call
 * internal helpers such as cachedSerialNames. Element descriptors come from
 * ElementDescriptorsLambda on the first getElementDescriptor call and are then cached. Equality
 * and hashing rest on the serial name and element names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.cachedSerialNames

class GeneratedSerialDescriptor(
    serialName: String,
    elementsCount: Int
) : GeneratedDescriptor(serialName, null, elementsCount) {

    override val kind: SerialKind = SerialKind.ENUM

    private val elementDescriptors: Lazy<Array<SerialDescriptor>> =
        lazy(ElementDescriptorsLambda(elementsCount, serialName, this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any SerialDescriptor of ENUM kind with the same serial name and element names counts as
        // equal, not only this class.
        if (other !is SerialDescriptor) return false
        val descriptor = other
        return descriptor.kind === SerialKind.ENUM && serialName == descriptor.serialName &&
                cachedSerialNames() == descriptor.cachedSerialNames()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        val descriptors = elementDescriptors.value
        // An index outside the element count throws from the array access.
        return descriptors[index]
    }

    override fun hashCode(): Int {
        val hashCode = serialName.hashCode()
        val names = ReadOnlyArrayIterator(this)
        // Each name yielded is folded in with factor 31, and null counts as 0; with no names the
        // result is serialName.hashCode() * 31 + 1.
        var namesHash = 1
        while (names.hasNext()) {
            val name = names.next() as String?
            namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
        }
        return hashCode * 31 + namesHash
    }

    override fun toString(): String {
        val names = SourceIterable(this)
        // The prefix is whatever CommonUtils.appendStringChar builds from the serial name and '(',
        // and the names follow, joined by ", " and closed with ")".
        return names.joinToString(
            ", ",
            CommonUtils.appendStringChar(StringBuilder(), serialName, '('),
            ")"
        )
    }
}

/*
 * Builds the element descriptors of an enum's descriptor only when invoked. Index i gets an
 * OBJECT-kind descriptor named after the enum's serial name and its i-th element name.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Builds one object descriptor per enum entry, each named "<serialName>.<entry>".
 */
class ElementDescriptorsLambda(
    private val elementsCount: Int,
    private val serialName: String,
    private val descriptor: GeneratedSerialDescriptor
) : () -> Array<SerialDescriptor> {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Array<SerialDescriptor> = Array(elementsCount) {
        // For example, serialName "Color" with element 0 named "RED" gives "Color.RED".
        buildSerialDescriptor(serialName + "." + descriptor.getElementName(it), StructureKind.OBJECT)
    }
}

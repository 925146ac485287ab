/*
 * Serializes UShort as an inline Short under the name kotlin.UShort, reinterpreting the same 16
 * bits: 65535 is written as -1, and reading -1 yields 65535 again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ShortSerializer

public object UShortSerializer : KSerializer<UShort> {

    override val descriptor: SerialDescriptor = CommonUtils2.inlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer)

    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }
}

/*
 * Serializes ULong as an inline value over a Long, using kotlinx.serialization's internal
 * descriptor, which these suppressions and the opt-in make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package unnamed

import kotlinx.serialization.internal.InlinePrimitiveDescriptor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.LongSerializer

internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor("kotlin.ULong", LongSerializer)
    override fun serialize(encoder: Encoder, value: ULong) {
        // toLong keeps the bits, so ULong.MAX_VALUE is written as -1.
        return encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
    override fun deserialize(decoder: Decoder): ULong {
        // toULong reverses the cast, so a stored -1 reads back as ULong.MAX_VALUE.
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}

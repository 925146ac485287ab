/*
 * Encodes UByte as an inline value wrapping the Byte serializer, reinterpreting the bits. For
 * example, 200u is written as byte -56 and read back as 200u. Suppressing visibility checks allows
 * the internal Byte serializer to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer

/**
 * Serializer for [UByte], encoded inline as a byte.
 */
public object UByteSerializer : KSerializer<UByte> {
  override val descriptor = CommonUtils2.inlinePrimitiveDescriptor(
    "kotlin.UByte",
    ByteSerializer
  )

  override fun serialize(encoder: Encoder, value: UByte) {
    encoder.encodeInline(descriptor).encodeByte(value.toByte())
  }

  override fun deserialize(decoder: Decoder): UByte {
    return decoder.decodeInline(descriptor).decodeByte().toUByte()
  }
}

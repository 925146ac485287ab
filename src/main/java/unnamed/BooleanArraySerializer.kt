/*
 * Serializes BooleanArray values through the kotlinx.serialization primitive-array base class. The
 * base class calls these overrides to make empty arrays, read elements into a BooleanArrayBuilder
 * and write the array's contents. The file-level suppression is what allows extending and using
 * the library's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.BooleanArrayBuilder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal class BooleanArraySerializer(primitiveSerializer: KSerializer<Boolean>) :
    PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(primitiveSerializer) {

    override fun empty(): BooleanArray {
        return BooleanArray(0)
    }

    override fun BooleanArray.collectionSize(): Int {
        return size
    }

    /**
     * Decodes the boolean at index and appends it to the builder, so elements build up in the
     * order they are read.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        builder.append(value)
    }

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder {
        return BooleanArrayBuilder(this)
    }

    override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeBooleanElement(descriptor, i, content[i])
        }
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanArraySerializer(BooleanSerializer)
    }
}

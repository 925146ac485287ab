package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Lookup table from a Kotlin class to its serializer instance; values are typed Any, so callers
 * cast on lookup.
 */
object PrimitiveClassMap {
    /**
     * Uuid and the unsigned array types are experimental APIs and need these opt-ins to be
     * referenced.
     */
    @OptIn(ExperimentalUuidApi::class, ExperimentalUnsignedTypes::class)
    val classMap: Map<KClass<*>, Any> =
        buildMap {
            put(String::class, TypeTag.instance)
            put(Char::class, CharSerializerDefaults.instance)
            put(CharArray::class, CharArraySerializer.instance)
            put(Double::class, DoubleSerializer.instance)
            put(DoubleArray::class, DoubleArraySerializer.INSTANCE)
            put(Float::class, FloatSerializer.instance)
            put(FloatArray::class, FloatArraySerializer.INSTANCE)
            put(Long::class, LongSerializer.instance)
            put(LongArray::class, LongArraySerializer.instance)
            put(ULong::class, ULongSerializer.INSTANCE)
            put(Int::class, IntSerializers.instance)
            put(IntArray::class, IntArraySerializer.instance)
            put(UInt::class, UIntSerializer.INSTANCE)
            put(Short::class, ShortSerializer.instance)
            put(ShortArray::class, ShortArraySerializer.instance)
            put(UShort::class, UShortSerializer.INSTANCE)
            put(Byte::class, ByteSerializers.instance)
            put(ByteArray::class, ByteArraySerializer.instance)
            put(UByte::class, UByteSerializer.instance)
            put(Boolean::class, BooleanSerializer.instance)
            put(BooleanArray::class, BooleanArraySerializer.INSTANCE)
            put(Unit::class, UnitSerializer.instance)
            put(Nothing::class, NothingSerializer.instance)
            // If a type's class cannot be loaded at runtime, its entry is skipped rather than
            // failing the whole map, so lookups for it find nothing.
            try { put(Duration::class, DurationSerializer.instance) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(ULongArray::class, ULongArraySerializer.instance) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(UIntArray::class, UIntArraySerializer.instance) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(UShortArray::class, UShortArraySerializer.instance) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(UByteArray::class, UByteArraySerializer.instance) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(Uuid::class, UuidSerializer.instance) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
        }
}

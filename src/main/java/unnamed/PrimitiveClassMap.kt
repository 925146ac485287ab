/*
 * Builds a read-only lookup from Kotlin classes to the kotlinx.serialization serializers for
 * strings, chars, numbers, booleans, their primitive arrays, the unsigned types, Unit, Nothing,
 * Duration and Uuid. The map is built once, when the object is first accessed. The file-level
 * suppression is what lets this code name the library's internal serializer objects. Values are
 * typed Any, so a caller must cast an entry before using it as a serializer. A class with no entry
 * gives null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.UuidSerializer

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object PrimitiveClassMap {
    /**
     * The opt-in covers Uuid and the unsigned array classes, which the standard library marks as
     * experimental.
     */
    @OptIn(ExperimentalUuidApi::class, ExperimentalUnsignedTypes::class)
    val classMap: Map<KClass<*>, Any> =
        buildMap {
            put(String::class, StringSerializer)
            put(Char::class, CharSerializer)
            put(CharArray::class, CharArraySerializer)
            put(Double::class, DoubleSerializer)
            put(DoubleArray::class, DoubleArraySerializer)
            put(Float::class, FloatSerializer)
            put(FloatArray::class, FloatArraySerializer)
            put(Long::class, LongSerializer)
            put(LongArray::class, LongArraySerializer.instance)
            put(ULong::class, ULongSerializer)
            put(Int::class, IntSerializer)
            put(IntArray::class, IntArraySerializer)
            put(UInt::class, UIntSerializer)
            put(Short::class, ShortSerializer)
            put(ShortArray::class, ShortArraySerializer)
            put(UShort::class, UShortSerializer)
            put(Byte::class, ByteSerializer)
            put(ByteArray::class, ByteArraySerializer.instance)
            put(UByte::class, UByteSerializer)
            put(Boolean::class, BooleanSerializer)
            put(BooleanArray::class, BooleanArraySerializer.INSTANCE)
            put(Unit::class, UnitSerializer)
            put(Nothing::class, NothingSerializer.INSTANCE)
            // Each of the last six puts sits in its own try. If a class or its serializer cannot
            // be loaded at run time, only that entry is left out and the map is still built. A
            // later lookup for that class then returns null.
            try { put(Duration::class, DurationSerializer) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(ULongArray::class, ULongArraySerializer) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(UIntArray::class, UIntArraySerializer) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(UShortArray::class, UShortArraySerializer) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(UByteArray::class, UByteArraySerializer) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
            try { put(Uuid::class, UuidSerializer) } catch (e: NoClassDefFoundError) {} catch (e: ClassNotFoundException) {}
        }
}

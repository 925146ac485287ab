/*
 * A single object gathering stand-alone helpers: checks that throw when an argument or state is
 * bad, overflow-aware arithmetic (saturating and checked operations, rounded division, binary gcd,
 * range-checked narrowing), hashing, equality and filtering of collections, %s string formatting,
 * unpadded URL-safe Base64, drawable-to-bitmap conversion built on Coil's size math, and reading a
 * Google ID token credential from a Bundle. None of the methods reads or writes the fields at the
 * top; each works only on its arguments. The helpers that call each other are drawableToBitmap
 * through boundToInt, gcd through checkNonNegative, and the two division methods through
 * checkRoundingNecessary. The file-level suppression and opt-in are what let
 * inlinePrimitiveDescriptor reach kotlinx.serialization's internal InlinePrimitiveDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.weldevio.gengerator.WeldevioApplication
import java.math.RoundingMode
import java.math.RoundingMode.CEILING
import java.math.RoundingMode.DOWN
import java.math.RoundingMode.FLOOR
import java.math.RoundingMode.HALF_DOWN
import java.math.RoundingMode.HALF_EVEN
import java.math.RoundingMode.HALF_UP
import java.math.RoundingMode.UNNECESSARY
import java.math.RoundingMode.UP
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.SortedSet
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import coil.decode.DecodeUtils
import coil.size.Scale
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.common.base.Preconditions
import com.google.common.collect.Sets
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

object CommonUtils2 {

    @Volatile
    @JvmField
    var lastError: GoogleIdTokenParsingException? = null

    @JvmField
    val lock: AppContainer = AppContainer(27)

    @JvmField
    val monitor: Any = Any()

    /**
     * A getter, so the application singleton is looked up again on every read and nothing is
     * cached here.
     */
    val appContext: Context get() = WeldevioApplication.instance.applicationContext

    /**
     * Follows the Set.hashCode rule: it sums element hashes, a null counts as 0 and overflow
     * wraps, so the result does not depend on iteration order; for example, {1, 2, null} gives 3.
     */
    fun setHashCode(set: Set<*>): Int {
        var hash = 0
        for (element in set) {
            hash = hash + (element?.hashCode() ?: 0)
        }
        return hash
    }

    /**
     * Sets.union returns a live, unmodifiable view rather than a new set, so later changes to
     * either input show through the result.
     */
    fun pairSets(set1: Set<Any?>, set2: Set<Any?>): Sets.SetView<Any?> {
        Preconditions.checkNotNull(set1, "set1")
        Preconditions.checkNotNull(set2, "set2")
        return Sets.union(set1, set2)
    }

    /**
     * Saturates instead of truncating: 3_000_000_000L gives Int.MAX_VALUE, where a plain toInt
     * would give a negative number.
     */
    fun clampToInt(value: Long): Int {
        return when {
            value > Int.Companion.MAX_VALUE -> Int.Companion.MAX_VALUE
            value < Int.Companion.MIN_VALUE -> Int.Companion.MIN_VALUE
            else -> value.toInt()
        }
    }

    fun saturatedMultiply(a: Long, b: Long): Long {
        // Adding the leading zeros of a, ~a, b and ~b estimates how many significant bits the two
        // factors have between them.
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
                java.lang.Long.numberOfLeadingZeros(a.inv()) +
                java.lang.Long.numberOfLeadingZeros(b) +
                java.lang.Long.numberOfLeadingZeros(b.inv())
        // More than 65 such zeros means the magnitudes are small enough that the product fits in
        // 64 bits, so plain multiplication is exact.
        if (leadingZeros > Long.Companion.SIZE_BITS + 1) {
            return a * b
        }
        // the return value if we will overflow (which we calculate by overflowing a long :) )
        val limit = Long.Companion.MAX_VALUE + ((a xor b) ushr (Long.Companion.SIZE_BITS - 1))
        // Fewer than 64 zeros is a certain overflow; for example, a = b = 2^32 gives 31 + 0 + 31 +
        // 0 = 62, so the result is MAX_VALUE. A negative a times MIN_VALUE also overflows.
        if ((leadingZeros < Long.Companion.SIZE_BITS) or ((a < 0) and (b == Long.Companion.MIN_VALUE))) {
            // overflow
            return limit
        }
        val result = a * b
        // In the narrow band between the two cases, the product is confirmed by dividing it back
        // by a.
        return if (a == 0L || result / a == b) {
            result
        } else {
            limit
        }
    }

    /**
     * Returns a new array on every call; an IntArrayView gives just its start..end slice, and any
     * other Number is narrowed with toInt, so a Long or Double is truncated.
     */
    fun toIntArray(collection: Collection<out Number>): IntArray {
        when (collection) {
            is IntArrayView -> {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            else -> {
                val copiedArray = collection.toTypedArray()
                return IntArray(copiedArray.size) { copiedArray[it].toInt() }
            }
        }
    }

    /**
     * For any dimension other than PixelSize, an extreme stands in. Coil's size multiplier takes
     * the larger ratio for FILL and the smaller for FIT, so MIN_VALUE or MAX_VALUE makes that side
     * lose and the other side decides the scale.
     */
    fun boundToInt(dimension: Dimension, scale: Scale): Int {
        return when (dimension) {
            is PixelSize -> dimension.pixels
            else -> when (scale) {
                Scale.FILL -> Int.Companion.MIN_VALUE
                Scale.FIT -> Int.Companion.MAX_VALUE
            }
        }
    }

    /**
     * Returns null for "", a lone "-", a leading "+", any non-ASCII or non-digit character, or a
     * value outside Int; for example, "-2147483648" gives Int.MIN_VALUE but "2147483648" gives
     * null.
     */
    fun String.parseIntOrNull(): Int? {
        // Parses a base-10 long, accumulating negatively so that Long.MIN_VALUE fits
        var parsed: Long? = null
        if (this.isNotEmpty()) {
            val start = if (this[0] == '-') 1 else 0
            if (start != this.length) {
                var index = start
                val first = this[index++]
                // Only characters below 0x80 are looked up in DigitTable.values, and only entries
                // 0..9 count as digits.
                val firstDigit = if (first < '\u0080') DigitTable.values[first.code].toInt() else -1
                if (firstDigit >= 0 && firstDigit < 10) {
                    var accumulator = -firstDigit.toLong()
                    var failed = false
                    while (index < this.length) {
                        val next = this[index++]
                        val digit = if (next < '\u0080') DigitTable.values[next.code].toInt() else -1
                        // Stopping before accumulator * 10 can pass Long.MIN_VALUE keeps the
                        // multiplication from wrapping.
                        if (digit < 0 || digit >= 10 || accumulator < Long.Companion.MIN_VALUE / 10) {
                            failed = true
                            break
                        }
                        accumulator *= 10L
                        // The same guard for subtracting the digit.
                        if (accumulator < Long.Companion.MIN_VALUE + digit) {
                            failed = true
                            break
                        }
                        accumulator -= digit
                    }
                    if (!failed) {
                        if (start != 0) {
                            parsed = accumulator
                        } else if (accumulator != Long.Companion.MIN_VALUE) {
                            parsed = -accumulator
                        }
                    }
                }
            }
        }
        parsed?.let {
            // The round trip through Int only matches when the Long lies in the Int range.
            if (it.toInt().toLong() == it) {
                // Value fits into the type
                return it.toInt()
            }
        }
        return null
    }

    /**
     * Because mode is fixed to CEILING, this rounds the quotient toward positive infinity: 7 / 2
     * gives 4, while -7 / 2 gives -3 because the truncated -3 already lies above the exact
     * quotient.
     */
    fun divideRounded(dividend: Int, divisor: Int): Int {
        val mode = RoundingMode.CEILING
        if (divisor == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Integer division truncates toward zero, so this is the DOWN answer that the steps below
        // adjust by at most one.
        val div = dividend / divisor
        val rem = dividend - divisor * div // equal to dividend % divisor
        if (rem == 0) {
            return div
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * dividend / divisor.
         *
         * signum is 1 if dividend and divisor have the same sign, and -1 if they have different signs.
         */
        val signum: Int = 1 or ((dividend xor divisor) shr (Int.Companion.SIZE_BITS - 1))
        val increment: Boolean =
            when (mode) {
                UNNECESSARY -> {
                    checkRoundingNecessary(rem == 0)
                    false
                }

                DOWN -> false
                UP -> true
                CEILING -> signum > 0
                FLOOR -> signum < 0
                HALF_EVEN, HALF_DOWN, HALF_UP -> {
                    val absRem = abs(rem)
                    val cmpRemToHalfDivisor = absRem - (abs(divisor) - absRem)
                    // subtracting two nonnegative ints can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(divisor) / 2).
                    if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                        if (mode == HALF_UP || (mode == HALF_EVEN && (div and 1) != 0)
                        ) {
                            true
                        } else {
                            false
                        }
                    } else {
                        cmpRemToHalfDivisor > 0 // closer to the UP value
                    }
                }

                else -> throw AssertionError()
            }

        return if (increment) {
            div + signum
        } else {
            div
        }
    }

    /**
     * The same sum as setHashCode, but over any Iterable, so a duplicate element is added once for
     * each time it appears.
     */
    fun hashIterable(iterable: Iterable<*>): Int {
        var result = 0
        val iterator = iterable.iterator()
        while (iterator.hasNext()) {
            result += ((iterator.next())?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * Only the exact token %s is replaced, in order. Missing arguments leave the remaining %s
     * literal ("%s + %s" with 1 gives "1 + %s"), and surplus arguments go into a trailing bracket
     * list ("x=%s" with 1 and 2 gives "x=1 [2]").
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val finalArgs = args as Array<Any?>

        for (i in finalArgs.indices) {
            val arg = finalArgs[i]
            // Each argument is turned into text once, up front and in place. A null prints as
            // "null", and a toString that throws is logged at WARNING and shown as "<Class@hex
            // threw ExceptionClass>" instead of failing the format.
            finalArgs[i] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e
                        )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // Start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder((template.length + (16 * finalArgs.size)))
        var templateStart = 0
        var i = 0
        while (i < finalArgs.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(finalArgs[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < finalArgs.size) {
            builder.append(" [")
            builder.append(finalArgs[i++])
            while (i < finalArgs.size) {
                builder.append(", ")
                builder.append(finalArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * The identity test makes null equal to null, and equals is called only when a is not null.
     */
    fun nullSafeEquals(a: Any?, b: Any?): Boolean {
        return (a === b || ((a != null) && (a == b)))
    }

    /**
     * Returns true once a compareAndSet succeeds. It retries while the field still holds the same
     * expect reference, and returns false as soon as it holds something else.
     */
    fun compareAndSetLoop(
        updater: AtomicReferenceFieldUpdater<Any, Any?>,
        atomicState: Any,
        expect: Any?,
        update: Any?
    ): Boolean {
        while (true) {
            if (updater.compareAndSet(atomicState, expect, update)) {
                return true
            }
            if (updater[atomicState] === expect) {
                continue
            }
            if (updater[atomicState] === expect) {
                continue
            }
            return false
        }
    }

    /**
     * The cast target and the internal constructor are why the file suppresses visibility errors
     * and opts into InternalSerializationApi.
     */
    fun inlinePrimitiveDescriptor(prefix: String, baseSerializer: KSerializer<*>): SerialDescriptor {
        return InlinePrimitiveDescriptor(prefix, baseSerializer) as SerialDescriptor
    }

    fun createStackTraceElement(
        name: String,
        e: Exception
    ): StackTraceElement {
        // Takes the top frame of e for its file name and line number; an exception with an empty
        // stack trace makes this index throw.
        val stackTrace = e.stackTrace[0]
        // The resulting frame uses "_COROUTINE." plus the name as its class and "_" as its method.
        return StackTraceElement("_COROUTINE." + name, "_", stackTrace.fileName, stackTrace.lineNumber)
    }

    fun ints(vararg values: Int): List<Int> {
        // No arguments gives the shared immutable empty list; otherwise the result is an
        // IntArrayView spanning the whole array from 0 to size.
        return if (values.size == 0) {
            Collections.emptyList()
        } else {
            IntArrayView(values, 0, values.size)
        }
    }

    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            Errors.fail(message)
        }
    }

    fun checkTrue(value: Boolean) {
        if (!value) {
            ThrowHelpers.throwIllegalArgument()
        }
    }

    /**
     * Compares the calling thread's Looper with the handler's. A mismatch throws
     * IllegalStateException with a message such as "Must be called on main thread, but got
     * worker.", and a thread without a Looper is reported as "null current looper".
     */
    fun checkOnHandlerThread(handler: Handler) {
        val currentLooper = Looper.myLooper()
        if (currentLooper != handler.looper) {
            val currentName: String =
                if (currentLooper != null) {
                    currentLooper.thread.name
                } else {
                    "null current looper"
                }
            val handlerName = handler.looper.thread.name
            val builder = StringBuilder(currentName.length + (handlerName.length + 35) + 1)
            builder.append("Must be called on ").append(handlerName).append(" thread, but got ").append(currentName)
            throw IllegalStateException(builder.append(".").toString())
        }
    }

    fun checkNonNegative(
        name: String,
        value: Long
    ) {
        // require throws IllegalArgumentException; for example, gcd(-1, 4) fails with "a (-1) must
        // be >= 0".
        require(value >= 0L) { "$name ($value) must be >= 0" }
    }

    fun checkNotEmpty(target: String?) {
        // TextUtils.isEmpty treats both null and "" as empty, so a string of only spaces still
        // passes.
        if (!TextUtils.isEmpty(target)) {
            return
        }
        Errors.fail("Given String is empty or null")
    }

    fun checkNotEmpty(target: String?, errorMessage: String) {
        if (!TextUtils.isEmpty(target)) {
            return
        }
        Errors.fail(errorMessage)
    }

    fun checkNotNull(value: Any?) {
        if (value != null) {
            return
        }
        ThrowHelpers.throwNullPointer("null reference")
    }

    fun checkNotNull(target: Any?, errorMessage: String) {
        if (target != null) {
            return
        }
        ThrowHelpers.throwNullPointer(errorMessage)
    }

    fun checkRoundingNecessary(unnecessary: Boolean) {
        if (!unnecessary) {
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }

    fun checkCondition(value: Boolean, lazyMessage: String) {
        if (value) {
            return
        }
        ThrowHelpers.throwIllegalState(lazyMessage)
    }

    fun checkedAdd(a: Long, b: Long): Long {
        // Overflow only if both arguments have the opposite sign of the result
        val result = a + b
        // With a = Long.MAX_VALUE and b = 1, the result wraps to MIN_VALUE; a xor b is not
        // negative and a xor result is negative, so this throws.
        if (!(((a xor b) < 0) or ((a xor result) >= 0))) {
          throw ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")")
        }
        return result
    }

    fun checkedToByte(value: Long): Byte {
        // shr 8 == 0 accepts only 0..255, so negative inputs are rejected; 200 passes and becomes
        // the byte -56.
        Preconditions.checkArgument(value shr 8 == 0L, "out of range: %s", value)
        return value.toByte()
    }

    fun checkedToInt(value: Long): Int {
        val result = value.toInt()
        // 2^31 narrows to -2^31, the round trip fails, and Preconditions throws
        // IllegalArgumentException with the value filled into %s.
        Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
        return result
    }

    /**
     * Returns the drawable's own bitmap when it already has the wanted config and either reuse is
     * allowed or no scaling is needed. Otherwise it renders the drawable into a new bitmap sized
     * by Coil's multiplier; for example, a 100x50 source with a 200x200 FIT target gives a
     * multiplier of 2 and a 200x100 result.
     */
    fun drawableToBitmap(
        drawable: Drawable,
        intendedConfig: Bitmap.Config?,
        targetSize: Size,
        fitMode: Scale,
        allowReuse: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val source = drawable.bitmap
            // A HARDWARE config is swapped for ARGB_8888 because hardware bitmaps cannot be drawn
            // into through a Canvas.
            val safeConfig = intendedConfig?.takeIf {
                !BitmapConfigs.isHardwareConfig(it)
            }
                ?: Bitmap.Config.ARGB_8888
            if (source.config == safeConfig) {
                if (allowReuse) {
                    return source
                }
                // When targetSize is Size.ZERO, the source size is used as the target, so the
                // multiplier comes out as 1.0.
                val sourceScale = DecodeUtils.computeSizeMultiplier(
                    source.width,
                    source.height,
                    if (targetSize == Size.ZERO) source.width else
                        boundToInt(targetSize.width, fitMode),
                    if (targetSize == Size.ZERO) source.height else
                        boundToInt(targetSize.height, fitMode),
                    fitMode
                )
                if (sourceScale == 1.0) {
                    return source
                }
            }
        }

        // mutate is called before the bounds are changed below.
        val mutated = drawable.mutate()
        // Drawables with no intrinsic size (such as -1) fall back to 512 pixels on that side.
        val originalWidth =
            ((mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth).takeIf { it > 0 } ?: 512
        val originalHeight =
            ((mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight).takeIf { it > 0 } ?: 512

        val calculatedScale = DecodeUtils.computeSizeMultiplier(
            originalWidth,
            originalHeight,
            if (targetSize == Size.ZERO) originalWidth else
                boundToInt(targetSize.width, fitMode),
            if (targetSize == Size.ZERO) originalHeight else
                boundToInt(targetSize.height, fitMode),
            fitMode
        )

        val scaledWidth = (originalWidth * calculatedScale).roundToInt()
        val scaledHeight = (calculatedScale * originalHeight).roundToInt()
        val newBitmap = Bitmap.createBitmap(
            scaledWidth,
            scaledHeight,
            intendedConfig?.takeIf {
                !BitmapConfigs.isHardwareConfig(it)
            }
                ?: Bitmap.Config.ARGB_8888
        )

        // getBounds() returns the live Rect, so its values are copied before it is changed
        val originalBounds = mutated.bounds
        val left = originalBounds.left
        val top = originalBounds.top
        val right = originalBounds.right
        val bottom = originalBounds.bottom
        // The drawable paints into whatever bounds it has, so they are set to the new bitmap's
        // full size for the draw and then put back for the caller.
        mutated.setBounds(0, 0, scaledWidth, scaledHeight)
        mutated.draw(Canvas(newBitmap))
        mutated.setBounds(left, top, right, bottom)
        return newBitmap
    }

    @Throws(GoogleIdTokenParsingException::class)
    fun toGoogleIdCredential(data: Bundle): GoogleIdTokenCredential {
        try {
            // Only the ID and the ID token are required; requireNotNull throws
            // IllegalArgumentException, which the catch below wraps.
            val id = requireNotNull(
                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
            )
            val idToken = requireNotNull(
                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
            )
            val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
            val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
            var profilePictureUri: Uri? = null
            // API 33 and above read the Uri through the class-typed getParcelable; older versions
            // use the untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                profilePictureUri = BundleApi33.getProfilePictureUri(data) as Uri?
            } else {
                profilePictureUri = data.getParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
                )
            }
            val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")

            return GoogleIdTokenCredential(
                id,
                idToken,
                displayName,
                familyName,
                givenName,
                profilePictureUri,
                phoneNumber
            )
        } catch (e: Exception) {
            // Any failure, including a missing required key, is wrapped, so callers see only
            // GoogleIdTokenParsingException.
            throw GoogleIdTokenParsingException(e)
        }
    }

    /**
     * Uses the URL-safe alphabet (- and _ in place of + and /), no = padding and no line breaks,
     * matching encodeBase64. A null input gives null, and malformed text makes Base64.decode throw
     * IllegalArgumentException.
     */
    fun decodeBase64(text: String?): ByteArray? =
        text?.let { Base64.decode(text, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

    /**
     * With HALF_EVEN, 5 / 2 gives 2 and 7 / 2 gives 4; with HALF_UP, -5 / 2 gives -3. A zero
     * divisor throws ArithmeticException from the division itself.
     */
    fun divideRoundedLong(
        value: Long,
        divisor: Long,
        mode: RoundingMode
    ): Long {
        val div = value / divisor
        val rem = value - divisor * div // equal to value % divisor
        if (rem == 0L) {
            return div
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * value / divisor.
         *
         * signum is 1 if value and divisor have the same sign, and -1 if they have different signs.
         */
        val signum = 1 or (((value xor divisor) shr (Long.Companion.SIZE_BITS - 1)).toInt())
        val increment =
            when (mode) {
                UNNECESSARY -> {
                    // rem is already known to be nonzero here, so UNNECESSARY always throws once
                    // rounding is needed.
                    checkRoundingNecessary(rem == 0L)
                    false
                }

                DOWN -> false
                UP -> true
                CEILING -> signum > 0
                FLOOR -> signum < 0
                HALF_EVEN, HALF_DOWN, HALF_UP -> {
                    val absRem = abs(rem)
                    // This compares 2·|rem| with |divisor| without risking the overflow of
                    // doubling; for example, rem 1 and divisor 2 give 0, which is exactly half.
                    val cmpRemToHalfDivisor = absRem - (abs(divisor) - absRem)
                    // subtracting two nonnegative longs can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(divisor) / 2).
                    if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                        mode == HALF_UP || (mode == HALF_EVEN && div and 1L != 0L)
                    } else {
                        cmpRemToHalfDivisor > 0 // closer to the UP value
                    }
                }

                else -> throw AssertionError()
            }
        return if (increment) div + signum else div
    }

    /**
     * One input byte becomes 2 characters and three bytes become 4, with no trailing = padding.
     */
    fun encodeBase64(bytes: ByteArray?): String? =
        bytes?.let { Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

    @Suppress("NOTHING_TO_INLINE")
    inline fun safeEquals(a: Any?, b: Any?): Boolean {
        return (a === b || ((a != null) && (a == b)))
    }

    /**
     * Follows the Set.equals rule of equal size plus containsAll. A set that rejects nulls or
     * foreign element types by throwing gives false instead of an exception.
     */
    @JvmStatic
    fun setEquals(set: Set<*>, other: Any?): Boolean {
        if (set === other) {
            return true
        }
        if (other !is Set<*>) {
            return false
        }
        return try {
            set.size == other.size && set.containsAll(other)
        } catch (e: NullPointerException) {
            false
        } catch (e: ClassCastException) {
            false
        }
    }

    /**
     * When the input is already a FilteredSet, its base set is unwrapped and the old and new
     * predicates are combined in that order, so repeated filtering does not stack wrappers; sorted
     * inputs keep a FilteredSortedSet.
     */
    fun filterSet(unfiltered: Set<*>, predicate: ObjectPredicate): FilteredSet {
        if (unfiltered is SortedSet<*>) {
            val sortedUnfiltered = unfiltered as SortedSet<*>
            if (unfiltered is FilteredSet) {
                val prev = unfiltered as FilteredSet
                val composed = CompositePredicate(listOf(prev.predicate, predicate))
                return FilteredSortedSet(prev.unfiltered as SortedSet<*>, composed)
            }
            return FilteredSortedSet(sortedUnfiltered, predicate)
        }
        if (unfiltered is FilteredSet) {
            val prev = unfiltered as FilteredSet
            val composed = CompositePredicate(listOf(prev.predicate, predicate))
            return FilteredSet(prev.unfiltered, composed)
        }
        return FilteredSet(Objects.requireNonNull(unfiltered), predicate)
    }

    /**
     * Joins the bytes big-endian, first byte highest; masking with 0xFF stops sign extension, so
     * 0x01, 0x02, 0x03, 0x04 gives 0x01020304 (16909060) and a byte of -1 adds 0xFF, not
     * 0xFFFFFFFF.
     */
    fun bytesToInt(byte0: Byte, byte1: Byte, byte2: Byte, byte3: Byte): Int = ((byte0.toInt() and 0xFF) shl 24) or ((byte1.toInt() and 0xFF) shl 16) or ((byte2.toInt() and 0xFF) shl 8) or ((byte3.toInt() and 0xFF))

    fun gcd(a: Long, b: Long): Long {
        checkNonNegative("a", a)
        checkNonNegative("b", b)
        // gcd(0, b) = b and gcd(a, 0) = a
        if (a == 0L) {
            return b
        } else if (b == 0L) {
            return a
        }

        // Binary GCD: strips factors of two and subtracts instead of dividing.

        // Right-shift a and b as many times as needed to turn both the LSB into a 1.
        val aTwos = java.lang.Long.numberOfTrailingZeros(a)
        val bTwos = java.lang.Long.numberOfTrailingZeros(b)
        var aShifted = a shr aTwos
        var bShifted = b shr bTwos

        // Both a shifted and b shifted are odd
        while (aShifted != bShifted) {
            val delta = aShifted - bShifted
            // The arithmetic shift makes a mask of all ones when delta is negative, so this is
            // min(delta, 0) without a branch.
            val minDeltaOrZero = delta and (delta shr Long.Companion.SIZE_BITS - 1)
            // Subtracting the negative part twice turns delta into |delta|, while b moves down to
            // the smaller of the two values.
            aShifted = (delta - minDeltaOrZero) - minDeltaOrZero
            bShifted += minDeltaOrZero
            // The difference of two odd numbers is even, so stripping its trailing zeros keeps
            // both values odd for the next round.
            aShifted = aShifted shr java.lang.Long.numberOfTrailingZeros(aShifted)
        }
        // Shared factors of two are restored at the end; for example, gcd(12, 18) reduces 3 and 9
        // to 3, then shifts by min(2, 1) to give 6.
        return aShifted shl min(aTwos, bTwos)
    }
}

/** Coil's check for the HARDWARE bitmap config, which exists from API 26. */
private object BitmapConfigs {
    /**
     * The && short-circuit means Bitmap.Config.HARDWARE is only touched on API 26 and above.
     */
    fun isHardwareConfig(config: Bitmap.Config) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}

/** Bundle.getParcelable with the value's class (API 33) for the Google ID's profile picture. */
private object BundleApi33 {
    /**
     * The version check is repeated here, so this returns null below API 33 even when the Bundle
     * holds a Uri.
     */
    fun getProfilePictureUri(data: Bundle): Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
    else null
}

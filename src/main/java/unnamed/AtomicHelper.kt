package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Base of what a pop-up message's button does (ResolvedPopupMessage.jumpAction; SwitchedLambda
 * case 21 runs it). Its companion holds the small helpers that other code reaches under this name.
 */
abstract class AtomicHelper {
    companion object {
        /** The device's ANDROID_ID. */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun deviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

        @JvmStatic
        fun getDeviceId(context: Context): String = deviceId(context)

        /** A read-only copy of [list]. */
        @JvmStatic
        fun <T> toImmutable(list: List<T>): List<T> = list.toList()
    }
}

/** A pop-up message whose button only closes it. */
object NoJumpAction : AtomicHelper()

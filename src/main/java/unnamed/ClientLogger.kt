package unnamed

import android.util.Log

/** The billing client's logging: its tag, and the level it logs at (verbose when the tag allows it). */
object ClientLogger {
    const val TAG = "BillingClient"

    val logLevel: Int
        get() = if (Log.isLoggable(TAG, Log.VERBOSE)) Log.VERBOSE else Log.WARN
}

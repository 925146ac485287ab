package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, but ignores taps that come within 500 ms of the last one it ran. */
fun View.setSafeClick(action: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= 500L) {
            last = now
            action(it)
        }
    }
}

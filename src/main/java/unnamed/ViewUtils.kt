package unnamed

import android.os.SystemClock
import android.view.View
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** View helpers of the screens: click wiring and time text. */
object ViewUtils {
    /** Runs [onClick] when [view] is clicked. */
    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Any?) = view.setOnClickListener { onClick(it) }

    /** Runs [onClick] when [view] is clicked, but not again for a second tap within 500 ms. */
    @JvmStatic
    fun setSafeClickListener(view: View, onClick: (View) -> Any?) {
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == null || now - last!! >= 500) {
                last = now
                onClick(it)
            }
        }
    }

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickCallback(view: View, callback: (View) -> Any?) = setOnClick(view, callback)

    /** True when the URL's path ends in a video extension, whatever its case. */
    @JvmStatic
    fun isVideoUrl(url: String?): Boolean {
        val path = runCatching { URL(url).path }.getOrNull() ?: url ?: return false
        return path.substringAfterLast('.', "").lowercase(Locale.ROOT) in
            setOf("mp4", "avi", "mov", "mkv", "flv", "wmv", "webm", "3gp", "m4v")
    }

    /** [time] times [unitMillis] (1000 for a time in seconds) as local "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun formatTime(unitMillis: Int, time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(time * unitMillis))
}

package unnamed

import java.util.Calendar

/** Material's UtcDates (package-private): calendars in UTC for the date picker. */
object UtcCalendar {
    /** A UTC calendar at the time of [source], or cleared to the epoch when [source] is null. */
    @JvmStatic
    fun newCalendar(source: Calendar?) =
        libraryLambda(Class.forName("com.google.android.material.datepicker.UtcDates"), "getUtcCalendarOf", source) as Calendar
}

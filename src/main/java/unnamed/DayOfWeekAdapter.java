/*
 * Supplies the weekday header cells for a calendar grid: one TextView per day, starting at
 * firstDayOfWeek and wrapping past the last day. getItem and getView turn a position into a
 * Calendar.DAY_OF_WEEK value in the same way. getView then sets the shared calendar to that day to
 * get its narrow or short name for the text and its long name for the content description.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldevio.gengerator.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
    /**
     * NARROW_FORMAT exists from API 26 on; older versions fall back to SHORT names.
     */
    public static final int DAY_NAME_STYLE = Build.VERSION.SDK_INT >= 26 ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    /**
     * getView sets this calendar's DAY_OF_WEEK on every call, so each name is read just after its
     * own set.
     */
    public final Calendar calendar = UtcCalendar.newCalendar(null);
    /**
     * The no-argument constructor takes the calendar locale's first day, and the int constructor
     * takes the caller's.
     */
    public final int firstDayOfWeek;
    /**
     * The largest Calendar.DAY_OF_WEEK, so this is the number of columns, 7 for a Gregorian
     * calendar.
     */
    public final int maxDays = calendar.getMaximum(Calendar.DAY_OF_WEEK);

    public DayOfWeekAdapter() {
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    public int getCount() {
        return maxDays;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the column count have no day, so they map to null.
        if (position >= maxDays) {
            return null;
        }
        int day = position + firstDayOfWeek;
        // Wraps around the week: with firstDayOfWeek 2 and maxDays 7, position 6 gives 8, which
        // becomes 1.
        return day > maxDays ? day - maxDays : day;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // A recycled view is reused; a new cell is inflated only when none is given.
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int day = position + firstDayOfWeek;
        if (day > maxDays) {
            day -= maxDays;
        }
        calendar.set(Calendar.DAY_OF_WEEK, day);
        textView.setText(
                calendar.getDisplayName(Calendar.DAY_OF_WEEK, DAY_NAME_STYLE, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(
                String.format(
                        parent.getContext()
                                .getString(R.string.mtrl_picker_day_of_week_column_header),
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return textView;
    }

    /**
     * Field initializers still run here, so calendar and maxDays are set up as in the other
     * constructor.
     */
    public DayOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}

/*
 * Serves two roles that share the same three fields. As a player analytics event it reports a
 * surface size change, and as an insets listener it widens margins by the side insets. owner and
 * the two ints mean different things in each role.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class InsetsMarginListener implements ListenerSet.Event, OnApplyWindowInsetsListener {
    public final int leftMargin;
    public final Object owner;
    public final int rightMargin;

    public InsetsMarginListener(final Object owner, final int leftMargin, final int rightMargin) {
        this.owner = owner;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public void invoke(final Object analyticsListener) {
        final Object owner = this.owner;
        final int rightMargin = this.rightMargin;
        final AnalyticsListener listener = (AnalyticsListener)analyticsListener;
        // Here owner is the event time, and the two ints are passed as the new width and height.
        listener.onSurfaceSizeChanged((AnalyticsListener.EventTime)owner, this.leftMargin, rightMargin);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        final Object owner = this.owner;
        final int rightMargin = this.rightMargin;
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)owner;
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Margins are rebuilt from the stored base each time, so repeated inset passes don't pile
        // up. Example: a base of 16 with an 80 px left cutout gives 96.
        marginLayoutParams.leftMargin = this.leftMargin + insets.left;
        marginLayoutParams.rightMargin = rightMargin + insets.right;
        return windowInsetsCompat;
    }
}

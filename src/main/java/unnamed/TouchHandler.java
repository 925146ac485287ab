package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

/**
 * A View.OnTouchListener that acts according to kind. Kind 0 passes touches to a DragStartHelper
 * and returns its result. Kind 1 toggles a TapToggle on each finger lift and records whether the
 * last lift was recent. Any other kind hides the keyboard of a SearchView that is showing. Kinds
 * other than 0 return false, so the view still handles the touch.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                return ((DragStartHelper) target).onTouch(v, event);

            case 1: {
                TapToggle self = (TapToggle) target;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    // a tap more than 300 ms after the previous one starts over
                    long delta = SystemClock.uptimeMillis() - self.lastTapAt;
                    // Example: a lift 250 ms after the last keeps tappedRecently true, while one
                    // 400 ms later clears it before toggle runs.
                    if (delta < 0 || delta > 300) {
                        self.tappedRecently = false;
                    }
                    self.toggle();
                    // Set only after toggle, so during toggle the flag still shows whether this
                    // tap followed a recent one.
                    self.tappedRecently = true;
                    self.lastTapAt = SystemClock.uptimeMillis();
                }
                return false;
            }

            default: {
                SearchView searchView = (SearchView) target;
                if (searchView.isShowing()) {
                    searchView.clearFocusAndHideKeyboard();
                }
                return false;
            }
        }
    }
}

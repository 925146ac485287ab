/*
 * Holds one of three UI callbacks for a WeldevioGenerationActivity, picked by kind when it is
 * built, and runs it when Kotlin calls invoke. Kind 0 handles a click by going back to
 * MainActivity on tab 0 and closing this screen. Kind 1 reacts to paging load states: it drives
 * the swipe-refresh spinner, scrolls to the top after a refresh, and shows a toast on a refresh or
 * append error. Any other kind opens the result screen for a history item whose status is 2. Every
 * branch returns Unit.INSTANCE, as a Kotlin Function1 must.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.weldevio.gengerator.MainActivity;
import com.weldevio.gengerator.net.response.HistoryItem;
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityCallback implements Function1 {
    /**
     * Decides how invoke casts its argument: 0 expects a View, 1 a CombinedLoadStates, and
     * anything else a HistoryItem. A mismatched argument throws ClassCastException.
     */
    public final int kind;
    public final WeldevioGenerationActivity activity;

    public ActivityCallback(WeldevioGenerationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View button = (View) obj;
                // getClass() serves as a null check: a null argument throws NullPointerException
                // before any work is done.
                button.getClass();
                Intent intent = new Intent(this.activity, MainActivity.class);
                intent.putExtra("tabIndex", 0);
                // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task is
                // brought forward and the activities above it are cleared, instead of a new copy
                // being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.activity.startActivity(intent);
                // Finishing here stops this screen from staying under MainActivity.
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                CombinedLoadStates states = (CombinedLoadStates) obj;
                states.getClass();

                // Do not proceed if activity is destroyed
                if (this.activity.isDestroyed()) {
                    return Unit.INSTANCE;
                }

                // Refresh spinner
                // It was on while a refresh ran (or the user pulled to refresh).
                boolean wasRefreshing = this.activity.getBinding().swipeGeneration.isRefreshing();
                // Only Loading counts as refreshing, so both NotLoading and Error turn the spinner
                // off.
                boolean isRefreshing = states.getRefresh() instanceof LoadState.Loading;
                // wasRefreshing must be read before this call; if it were read after, it would
                // always see the new value and the scroll check below would be wrong.
                this.activity.getBinding().swipeGeneration.setRefreshing(isRefreshing);

                // Auto scroll to top when a refresh has loaded new data (not on appends)
                if (wasRefreshing && states.getRefresh() instanceof LoadState.NotLoading) {
                    this.activity.getBinding().recyclerGeneration.scrollToPosition(0);
                }

                // Handle error
                LoadState refreshState = states.getRefresh();
                // An error in refresh takes precedence. The append state is checked only when
                // refresh has no error, so at most one toast is shown per update.
                LoadState error = null;
                if (refreshState instanceof LoadState.Error) {
                    error = (LoadState.Error) refreshState;
                }
                if (error == null) {
                    LoadState appendState = states.getAppend();
                    if (appendState instanceof LoadState.Error) {
                        error = (LoadState.Error) appendState;
                    }
                }
                if (error != null) {
                    Toast.makeText(this.activity, "Failed to load data", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            default: {
                HistoryItem item = (HistoryItem) obj;
                item.getClass();
                // Items with any status other than 2 are ignored, and the call still returns Unit.
                if (item.getStatus() == 2) {
                    Analytics.INSTANCE.logEvent("crtm", "m");
                    final ActivityResultLauncher activityResultLauncher = this.activity.getLauncher();
                    final Context context = this.activity.getBinding().root.getContext();
                    context.getClass();
                    final String orderUid = item.getOrderUid();
                    orderUid.getClass();
                    final Intent intent = new Intent(context, WeldevioGenResultActivity.class);
                    intent.putExtra("orderId", orderUid);
                    intent.putExtra("type", 1);
                    // The result comes back to the callback the activity registered with this
                    // launcher.
                    activityResultLauncher.launch(intent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

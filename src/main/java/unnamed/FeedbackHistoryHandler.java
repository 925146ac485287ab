/*
 * A Kotlin Function1 callback whose action depends on kind. Kind 0 takes a clicked View and starts
 * the feedback-add screen through the activity's refreshLauncher. Any other kind takes Paging
 * CombinedLoadStates and updates the history screen: the swipe spinner follows the refresh state,
 * a toast reports a failed refresh or append, and the list scrolls to the top once a refresh ends
 * while the activity's isLoading flag is set. Every call returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity;
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackHistoryHandler implements Function1 {

    /**
     * Picks the branch in invoke: 0 for a view click, any other value for a load-state update.
     */
    public final int kind;

    public final WeldevioFeedbackHistoryActivity activity;

    public FeedbackHistoryHandler(WeldevioFeedbackHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        WeldevioFeedbackHistoryActivity activity = this.activity;
        switch (kind) {
            case 0:
                View view = (View) obj;
                // getClass throws a NullPointerException right away if the argument is null.
                view.getClass();
                activity.refreshLauncher.launch(new Intent(activity, WeldevioFeedbackAddActivity.class));
                break;
            default:
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                loadStates.getClass();
                activity.getBinding().swipeFeedback.setRefreshing(loadStates.getRefresh() instanceof LoadState.Loading);
                LoadState refresh = loadStates.getRefresh();
                // A refresh error is checked first, and append is looked at only when refresh has
                // not failed, so one toast covers either failure.
                LoadState.Error errorState = refresh instanceof LoadState.Error ? (LoadState.Error) refresh : null;
                if (errorState == null) {
                    LoadState append = loadStates.getAppend();
                    errorState = append instanceof LoadState.Error ? (LoadState.Error) append : null;
                }
                if (errorState != null) {
                    // Clearing the flag here means a later NotLoading refresh will not scroll the
                    // list to the top.
                    activity.isLoading = false;
                    Toast.makeText(activity, "Failed to load data", Toast.LENGTH_SHORT).show();
                } else if ((loadStates.getRefresh() instanceof LoadState.NotLoading) && activity.isLoading) {
                    activity.isLoading = false;
                    activity.getBinding().recyclerFeedback.scrollToPosition(0);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

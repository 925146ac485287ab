/*
 * Holds the views of the feedback history screen. inflate builds the layout and passes its root to
 * bind, which finds the title bar, the swipe-to-refresh container, the feedback list and the add
 * row by id. bind either keeps all of them or throws with the name of the first one missing.
 * Screens then use the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.weldevio.gengerator.ui.view.TitleBarView;
import com.weldevio.gengerator.R;

/** View binding of R.layout.activity_feedback_history_layout. */
public final class FeedbackHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView topMenuFeedback;

    @NonNull
    public final SwipeRefreshLayout swipeFeedback;

    @NonNull
    public final RecyclerView recyclerFeedback;

    @NonNull
    public final LinearLayout conAdd;

    public FeedbackHistoryBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView topMenuFeedback, @NonNull SwipeRefreshLayout swipeFeedback, @NonNull RecyclerView recyclerFeedback, @NonNull LinearLayout conAdd) {
        this.rootView = rootView;
        this.topMenuFeedback = topMenuFeedback;
        this.swipeFeedback = swipeFeedback;
        this.recyclerFeedback = recyclerFeedback;
        this.conAdd = conAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params; attachToRoot false makes
        // inflate return the new view rather than the parent. The view joins the parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feedback_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it is the id that found nothing.
        int id = 0;
        // Each failed lookup breaks out of this block. The block cannot fall through, since it
        // ends in a return.
        missingId: {
            id = R.id.topMenuFeedback;
            TitleBarView topMenuFeedback = ViewBindings.findChildViewById(rootView, id);
            if (topMenuFeedback == null) {
                break missingId;
            }
            id = R.id.swipeFeedback;
            // Lookups run in the fixed order below, so with the swipe container and the list both
            // missing, only swipeFeedback is named.
            SwipeRefreshLayout swipeFeedback = ViewBindings.findChildViewById(rootView, id);
            if (swipeFeedback == null) {
                break missingId;
            }
            id = R.id.recyclerFeedback;
            RecyclerView recyclerFeedback = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFeedback == null) {
                break missingId;
            }
            id = R.id.conAdd;
            LinearLayout conAdd = ViewBindings.findChildViewById(rootView, id);
            if (conAdd == null) {
                break missingId;
            }
            // The root has to be a LinearLayout, or the cast throws ClassCastException.
            return new FeedbackHistoryBinding((LinearLayout) rootView, topMenuFeedback, swipeFeedback, recyclerFeedback, conAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

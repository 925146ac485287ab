/*
 * Binds the result screen's views into one object, with a final field per view, so screen code
 * reaches each view without repeated lookups. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up every child by id through require and hands them all to
 * the private constructor, casting the root itself to LinearLayout. Bindings are made only through
 * inflate or bind, and require throws at the first id it cannot find, so no field of a returned
 * binding is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.weldevio.gengerator.ui.view.TitleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevio.gengerator.R;

/** View binding of activity_gen_result_layout (WeldevioGenResultActivity). */
public final class ActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final FrameLayout imageContainer;
    public final FrameLayout resultPanel;
    public final ShapeableImageView resultImage;
    public final ProgressBar loadingView;
    public final FrameLayout videoContainer;
    public final LinearLayout processingLayout;
    public final LinearLayout failedLayout;
    public final MaterialButton btnReload;
    public final LinearLayout completedLayout;
    public final LinearLayout firstRatingButton;
    public final AppCompatImageView firstRatingIcon;
    public final TextView firstRatingText;
    public final LinearLayout secondRatingButton;
    public final AppCompatImageView secondRatingIcon;
    public final TextView secondRatingText;
    public final LinearLayout nextStepLayout;
    public final MaterialButton btnImageToVideo;
    public final LinearLayout actionLayout;
    public final MaterialButton btnDelete;
    public final LinearLayout primaryActionLayout;
    public final MaterialButton btnDownload;
    public final LinearLayout nextStepActionLayout;
    public final AppCompatImageView imageDownload;

    private ActivityBinding(LinearLayout rootView, TitleBarView titleBar, FrameLayout imageContainer, FrameLayout resultPanel, ShapeableImageView resultImage, ProgressBar loadingView, FrameLayout videoContainer, LinearLayout processingLayout, LinearLayout failedLayout, MaterialButton btnReload, LinearLayout completedLayout, LinearLayout firstRatingButton, AppCompatImageView firstRatingIcon, TextView firstRatingText, LinearLayout secondRatingButton, AppCompatImageView secondRatingIcon, TextView secondRatingText, LinearLayout nextStepLayout, MaterialButton btnImageToVideo, LinearLayout actionLayout, MaterialButton btnDelete, LinearLayout primaryActionLayout, MaterialButton btnDownload, LinearLayout nextStepActionLayout, AppCompatImageView imageDownload) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imageContainer = imageContainer;
        this.resultPanel = resultPanel;
        this.resultImage = resultImage;
        this.loadingView = loadingView;
        this.videoContainer = videoContainer;
        this.processingLayout = processingLayout;
        this.failedLayout = failedLayout;
        this.btnReload = btnReload;
        this.completedLayout = completedLayout;
        this.firstRatingButton = firstRatingButton;
        this.firstRatingIcon = firstRatingIcon;
        this.firstRatingText = firstRatingText;
        this.secondRatingButton = secondRatingButton;
        this.secondRatingIcon = secondRatingIcon;
        this.secondRatingText = secondRatingText;
        this.nextStepLayout = nextStepLayout;
        this.btnImageToVideo = btnImageToVideo;
        this.actionLayout = actionLayout;
        this.btnDelete = btnDelete;
        this.primaryActionLayout = primaryActionLayout;
        this.btnDownload = btnDownload;
        this.nextStepActionLayout = nextStepActionLayout;
        this.imageDownload = imageDownload;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * to anything.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards when asked, so bind
        // always receives the layout's own root and not the parent. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_gen_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds a descendant of root by id and returns it as whatever view type the caller's parameter
     * expects. The cast is unchecked, so a view of another type fails with ClassCastException in
     * bind. A missing view throws NullPointerException naming the id's full resource name.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Arguments are evaluated left to right, so when several ids are missing, the first one in
     * this list is the one reported. The root must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    public static ActivityBinding bind(View root) {
        return new ActivityBinding((LinearLayout) root,
                require(root, R.id.titleBar),
                require(root, R.id.imageContainer),
                require(root, R.id.resultPanel),
                require(root, R.id.resultImage),
                require(root, R.id.loadingView),
                require(root, R.id.videoContainer),
                require(root, R.id.processingLayout),
                require(root, R.id.failedLayout),
                require(root, R.id.btnReload),
                require(root, R.id.completedLayout),
                require(root, R.id.firstRatingButton),
                require(root, R.id.firstRatingIcon),
                require(root, R.id.firstRatingText),
                require(root, R.id.secondRatingButton),
                require(root, R.id.secondRatingIcon),
                require(root, R.id.secondRatingText),
                require(root, R.id.nextStepLayout),
                require(root, R.id.btnImageToVideo),
                require(root, R.id.actionLayout),
                require(root, R.id.btnDelete),
                require(root, R.id.primaryActionLayout),
                require(root, R.id.btnDownload),
                require(root, R.id.nextStepActionLayout),
                require(root, R.id.imageDownload));
    }
}

package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import coil.target.Target;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind picks what this is: 0 the views of one history grid cell (adapter_generation_item_layout);
 * 5 an image target that shows the loaded drawable in target and calls onStart (no argument),
 * onSuccess and onError (the drawable) when they are functions.
 */
public final class ActivityItemBinding implements ViewBinding, Target {
    public final int kind;
    public final View root;
    public final ShapeableImageView activityItem;
    public final AppCompatImageView videoIcon;
    public final ProgressBar adapterCallback;
    public final Object onStart;
    public final ImageView target;
    public final Object onSuccess;
    public final Object onError;

    public ActivityItemBinding(int kind, ConstraintLayout root, ShapeableImageView activityItem,
            AppCompatImageView videoIcon, ProgressBar adapterCallback) {
        this.kind = kind;
        this.root = root;
        this.activityItem = activityItem;
        this.videoIcon = videoIcon;
        this.adapterCallback = adapterCallback;
        this.onStart = null;
        this.target = null;
        this.onSuccess = null;
        this.onError = null;
    }

    public ActivityItemBinding(int kind, Object onStart, ImageView target, Object onSuccess, Object onError) {
        this.kind = kind;
        this.root = target;
        this.activityItem = null;
        this.videoIcon = null;
        this.adapterCallback = null;
        this.onStart = onStart;
        this.target = target;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void onStart(Drawable placeholder) {
        target.setImageDrawable(placeholder);
        if (onStart instanceof Function0) {
            ((Function0) onStart).invoke();
        }
    }

    @Override
    public void onSuccess(Drawable result) {
        target.setImageDrawable(result);
        if (onSuccess instanceof Function1) {
            ((Function1) onSuccess).invoke(result);
        }
    }

    @Override
    public void onError(Drawable error) {
        if (error != null) {
            target.setImageDrawable(error);
        }
        if (onError instanceof Function1) {
            ((Function1) onError).invoke(error);
        }
    }
}

package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import coil.target.Target;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class for two jobs, told apart by kind. Built with a root and three child views it is a
 * list item binding (kind 2: a template row, with "More", its list and its title). Built with an
 * image view and callbacks (kind 5) it is an image request target: it shows the loaded drawable in
 * the view, then calls onSuccess with it; a failure calls onError with the error drawable.
 */
public final class ActivityItemBinding implements ViewBinding, Target {
    public final int kind;
    public final View root;
    // kind 2: adapter_outer_content_horizontal_item_layout
    public final View actionView;
    public final View recyclerView;
    public final View labelView;
    // kind 5: image target
    public final Object onStart;
    public final ImageView imageView;
    public final Function1<? super Drawable, ?> onSuccess;
    public final Function1<? super Drawable, ?> onError;

    public ActivityItemBinding(int kind, View root, View first, View second, View third) {
        this.kind = kind;
        this.root = root;
        this.actionView = first;
        this.recyclerView = second;
        this.labelView = third;
        this.onStart = null;
        this.imageView = null;
        this.onSuccess = null;
        this.onError = null;
    }

    public ActivityItemBinding(int kind, Object onStart, ImageView imageView, Function1<? super Drawable, ?> onSuccess,
            Function1<? super Drawable, ?> onError) {
        this.kind = kind;
        this.root = imageView;
        this.actionView = null;
        this.recyclerView = null;
        this.labelView = null;
        this.onStart = onStart;
        this.imageView = imageView;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void onStart(Drawable placeholder) {
        if (placeholder != null && imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
        if (onStart instanceof Function1) {
            ((Function1) onStart).invoke(placeholder);
        } else if (onStart instanceof Function0) {
            ((Function0) onStart).invoke();
        }
    }

    @Override
    public void onSuccess(Drawable result) {
        if (imageView != null) {
            imageView.setImageDrawable(result);
        }
        if (onSuccess != null) {
            onSuccess.invoke(result);
        }
    }

    @Override
    public void onError(Drawable error) {
        if (error != null && imageView != null) {
            imageView.setImageDrawable(error);
        }
        if (onError != null) {
            onError.invoke(error);
        }
    }
}

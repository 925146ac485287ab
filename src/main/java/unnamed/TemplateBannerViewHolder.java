/*
 * Binds one template to a RecyclerView banner item. The constructor wires click handling on the
 * item root and its button, and bind() loads the template's cover into the image view through
 * Coil. During a load, the progress bar is shown. A target object is handed to the shared image
 * loader, which runs the request asynchronously. That target carries the image view, a load
 * callback holding the start time and template, and a further handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldevio.gengerator.net.response.TemplateInfo;

import java.util.Objects;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class TemplateBannerViewHolder extends RecyclerView.ViewHolder {
    public final TemplateItemBinding binding;
    public final TemplateBannerAdapter callbacks;

    public TemplateBannerViewHolder(
            TemplateBannerAdapter callbacks,
            TemplateItemBinding binding
    ) {
        super(binding.root);
        this.binding = binding;
        this.callbacks = callbacks;
        final ConstraintLayout root = binding.root;
        // Listeners are attached once here, not on each bind.
        ViewUtils.setClickAction(root, new DispatchLambda(21, this, callbacks));
        final var button = binding.button;
        ViewUtils.setClickAction(button, new CallbackDispatcher(this, 27));
    }

    public void bind(TemplateInfo templateInfo) {
        String imageUrl = templateInfo.getParams().getCoverImage();
        // The cover video URL is the fallback when no cover image is set. If both are null, bind
        // changes nothing, so the image and progress bar keep their previous state.
        if (imageUrl == null) {
            imageUrl = templateInfo.getParams().getCoverVideo();
        }
        if (imageUrl != null) {
            final TemplateItemBinding binding = this.binding;
            final var progressBar = binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);

            // The start time is captured before the request is enqueued and is passed to the load
            // callback.
            final long startTime = System.currentTimeMillis();
            final Context context = binding.root.getContext();
            Objects.requireNonNull(context);
            final ShapeableImageView image = binding.coverView;
            final var loadCallback = new ImageLoadCallback(this, startTime, templateInfo, 2);
            final var dispatchLambda = new DispatchLambda(20, this, templateInfo);
            final var activityItemBinding = new ActivityItemBinding(
                    5,
                    null,
                    image,
                    loadCallback,
                    dispatchLambda
            );
            final ImageLoader imageLoader = Coil.imageLoader(context);
            final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
            requestBuilder.data(imageUrl);
            requestBuilder.target(activityItemBinding);
            imageLoader.enqueue(requestBuilder.build());
        }
    }
}

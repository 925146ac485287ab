/*
 * Click handler for a file preview card. Local non-video files are handed to an external viewer
 * through a view intent, with a fallback chain that ends in a toast. Videos and remote files open
 * in the app's own preview screen, with the video flag and URL as extras. The invoke argument is
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryFilePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilePreviewClickAction implements Function1 {
    
    // Fields
    public final CardViewHolder holder;
    public final String url;
    public final boolean isVideo;
    public final boolean isRemote;
    
    // Constructor
    public FilePreviewClickAction(
        final boolean isVideo,
        final boolean isRemote,
        final CardViewHolder holder,
        final String url) {

        this.isVideo = isVideo;
        this.isRemote = isRemote;
        this.holder = holder;
        this.url = url;
    }
    
    @Override
    public final Object invoke(Object o) {
        
        Intent viewIntent;
        Uri uri;
        Intent chromeIntent;
        
        boolean isVideo = this.isVideo;
        CardViewHolder holder = this.holder;
        String url = this.url;
        
        if (!isVideo && !isRemote) {
            
            Context context = holder.binding.getRoot().getContext();
            // getClass throws if the context is null, so the method fails fast before any intent
            // is built.
            context.getClass();
            String uriString = url;
            uri = Uri.parse(uriString);

            viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The pinned intent is a copy, so viewIntent stays open to any app for the fallback.
            chromeIntent = new Intent(viewIntent);

            try {
                chromeIntent.setPackage("com.android.chrome");
                context.startActivity(chromeIntent);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startActivity(viewIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(context, "Cannot open this file", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Context context = holder.binding.getRoot().getContext();
            context.getClass();

            int defaultCode = WeldevioFeedbackHistoryFilePreviewActivity.DEFAULT_VALUE;
            Class previewClass = WeldevioFeedbackHistoryFilePreviewActivity.class;
            Intent updateIntent = new Intent(
                context,
                previewClass
            );

            Intent previewIntent = updateIntent;
            // Here at least one of isVideo and isRemote is true.
            previewIntent.putExtra("isVideo", isVideo);
            previewIntent.putExtra("url", url);
            context.startActivity(previewIntent);
        }
        return Unit.INSTANCE;
    }
}

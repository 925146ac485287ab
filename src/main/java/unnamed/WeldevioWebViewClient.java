/*
 * Tracks page loads for a web activity: it shows a progress bar while loading and sets the title
 * bar when done. When navigation reaches a success or cancel URL, it closes the activity with a
 * result. Each view update first checks that the activity isn't destroyed, so no view is touched
 * once it is gone.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.weldevio.gengerator.R;
import com.weldevio.gengerator.ui.WeldevioWebActivity;
import com.weldevio.gengerator.ui.view.TitleBarView;

import kotlin.text.StringsKt;

public final class WeldevioWebViewClient extends WebViewClient {
    
    // Fields
    public final WeldevioWebActivity activity;
    
    // Constructor
    public WeldevioWebViewClient(WeldevioWebActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        
        WeldevioWebActivity activity = this.activity;
        
        // Skip when the activity is already destroyed
        boolean destroyed = activity.isDestroyed();
        if (!destroyed) {
            ActivityWebBinding binding = activity.getBinding();
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        
        WeldevioWebActivity activity = this.activity;
        
        boolean destroyed = activity.isDestroyed();

        // Skip when the activity is already destroyed
        if (!destroyed) {
            ActivityWebBinding binding = activity.getBinding();
            binding.progressBar.setVisibility(View.GONE);
            
            TitleBarView titleBar = binding.topMenuWeb;
            // The activity's own title wins. Otherwise the page title is used, or an empty string
            // if the WebView or its title is null.
            String title = activity.title;
            
            if (title == null) {
                String pageTitle = null;
                if (view != null) {
                    pageTitle = view.getTitle();
                }
                if (pageTitle == null) {
                    pageTitle = "";
                }
                title = pageTitle;
            }
            titleBar.setTitle(title);
        }
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(
        final WebView webView,
        final WebResourceRequest webResourceRequest
    ) {
        // A null request becomes the text "null", which matches neither marker, so the WebView
        // loads it itself.
        String value = String.valueOf(
            (webResourceRequest != null) ? webResourceRequest.getUrl() : null
        );
        
        String string;
        // Matching is by substring anywhere in the URL, and cancel is checked first, so a URL
        // holding both counts as a cancel.
        if (!value.contains("/cancel")) {
            if (!value.contains("/success")) {
                // Returning false lets the WebView load the URL as usual.
                return false;
            }
            
            // Success case
            activity.setResult(Activity.RESULT_OK, 
                new Intent().putExtra(
                    "orderId",
                    activity.orderId
                )
            );
            string = activity.getString(R.string.payment_successful);
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
            
            // The order id goes back in the result intent. finish then returns to the caller, and
            // returning true stops the WebView from loading this URL.
            activity.finish();
            return true;
        }
        
        // Cancel case
        activity.setResult(Activity.RESULT_CANCELED);
        // A cancel sends no data with the result.
        string = activity.getString(R.string.payment_cancelled);
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        activity.finish();
        
        return true;
    }
    
    @Override
    public void onReceivedError(
        WebView view,
        WebResourceRequest request,
        WebResourceError error
    ) {
        super.onReceivedError(view, request, error);
        WeldevioWebActivity activity = this.activity;
        boolean destroyed = activity.isDestroyed();
        
        // Only a main-frame failure hides the progress bar and content; failed subresources such
        // as images leave the page as is.
        if (!destroyed && request != null && request.isForMainFrame()) {
            activity.getBinding().progressBar.setVisibility(View.GONE);
            activity.getBinding().contentView.setVisibility(View.GONE);
        }
    }
}

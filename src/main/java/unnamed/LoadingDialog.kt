/*
 * Shows a loading dialog that ignores back press and outside touches: onCreate inflates the
 * loading layout, requires its image and text views, and hands the image to the inherited
 * loadingView, then onStart calls startLoadingAnimation each time the dialog starts.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weldevio.gengerator.R

class LoadingDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: LoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_loading_layout, null, false)
        var missingId = R.id.iv_loading
        val loadingImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_loading)
        if (loadingImage != null) {
            missingId = R.id.tv_loading_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_loading_text) != null) {
                val layout = view as ConstraintLayout
                val binding = LoadingBinding(layout, loadingImage, 0)
                this.binding = binding
                setContentView(layout)
                loadingView = binding.loadingImage
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                return
            }
        }
        // missingId holds the id being looked up when the search stopped, so the message names the
        // first absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart and after onCreate has set loadingView.
        startLoadingAnimation()
    }
}

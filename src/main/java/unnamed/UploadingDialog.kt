/*
 * Shows an upload dialog that cannot be cancelled, whose text cycles through dotted Uploading
 * frames once a second. onCreate builds the view binding by hand, and onStart resets the text to
 * the first frame and starts the main-thread loop. onStop removes the pending callback, so the
 * loop ends while the dialog is hidden.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weldevio.gengerator.R
import com.weldevio.gengerator.databinding.DialogAiGenUploadLayoutBinding

class UploadingDialog(context: Context) : BaseDialog(context, android.R.style.Theme_Dialog) {
    internal lateinit var binding: DialogAiGenUploadLayoutBinding
    
    internal val loadingFrames = arrayOf("Uploading", "Uploading.", "Uploading..", "Uploading...")
    internal var frameIndex = 0
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Advances one frame and re-posts itself, so a single post keeps the loop running; after
     * Uploading... at index 3, it wraps back to index 0.
     */
    private val animationRunnable: Runnable = Runnable {
        frameIndex++
        if (frameIndex >= loadingFrames.size) frameIndex = 0
        binding.tvLoadingText.text = loadingFrames[frameIndex]
        handler.postDelayed(animationRunnable, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.dialog_ai_gen_upload_layout, null, false)
        // id tracks the view being looked up, so the exception names whichever required view is
        // missing first.
        var id = R.id.iv_loading
        val ivLoading = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_loading)
        if (ivLoading != null) {
            id = R.id.tv_loading_text
            val tvLoadingText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_loading_text)
            if (tvLoadingText != null) {
                val layout = view as ConstraintLayout
                binding = DialogAiGenUploadLayoutBinding(layout, ivLoading, tvLoadingText)
                setContentView(layout)
                loadingView = binding.ivLoading

                // Neither the back key nor an outside touch closes the dialog, so it has to be
                // dismissed from code.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        // 启动动画
        frameIndex = 0
        binding.tvLoadingText.text = loadingFrames[0]
        handler.postDelayed(animationRunnable, 1000)
        startLoadingAnimation()
    }

    override fun onStop() {
        handler.removeCallbacks(animationRunnable)
        super.onStop()
    }
}

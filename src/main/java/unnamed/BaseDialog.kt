package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import com.weldevio.gengerator.R

/** Base of the app's dialogs: the screen that opened it, and a click helper for its views. */
open class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId) {

    /** The activity the dialog was opened from. */
    val activity: AuthBaseActivity by lazy {
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<AuthBaseActivity>().first()
    }

    /** The dialog's spinning loading image, and its running animation. */
    var loadingView: View? = null
    var pending: Animation? = null

    /**
     * A Theme_Dialog window wraps its content, which leaves the app's dialog layouts at their
     * narrowest: the window takes 90% of the screen's width instead.
     */
    override fun onStart() {
        super.onStart()
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Turns [loadingView] with the loading_rotate animation. */
    fun startLoadingAnimation() {
        pending = AnimationUtils.loadAnimation(context, R.anim.loading_rotate)
        loadingView?.startAnimation(pending)
    }
}

/** Runs [action] when the view is clicked. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

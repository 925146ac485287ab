package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/** Base of the app's dialogs: the screen that opened it, and a click helper for its views. */
open class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId) {

    /** The activity the dialog was opened from. */
    val activity: AuthBaseActivity by lazy {
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<AuthBaseActivity>().first()
    }
}

/** Runs [action] when the view is clicked. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.template.AIGenActivity

/** Drops AIGenActivity's reference to a dialog once it is dismissed, so the next show builds a new one. */
class DismissListener(private val activity: AIGenActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> activity.paramDialog = null
            1 -> activity.pickerDialog = null
            2 -> activity.errorDialog = null
            3 -> activity.resultDialog = null
            4 -> activity.generatingDialog = null
            5 -> activity.promptDialog = null
            else -> activity.warningDialog = null
        }
    }
}

/** The report's thank-you dialog. */
class ReportThanksDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_template_report_thanks_layout)
    }
}

/**
 * The generating dialog's buttons (StatusDialog mode 0): kind 0 is btnPurchase (the purchase
 * action the dialog holds as data), kind 1 is btnViewLater (its primary action).
 */
class GeneratingDialogAction(private val dialog: StatusDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> (dialog.data as () -> Any?).invoke()
            else -> dialog.primaryAction?.invoke()
        }
    }
}

/** The generating dialog's close image (StatusDialog mode 0): its secondary action, the leave prompt. */
class GeneratingDialogClickListener(private val dialog: StatusDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.secondaryAction?.invoke()
    }
}

/** [dp] in pixels on this context's screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/*
 * Routes a view click to one of many small behaviours, chosen by the number given at construction.
 * Each branch casts the context object to the type that behaviour needs, so the context must match
 * its action number or the click throws ClassCastException. Numbers 0 to 25 have their own
 * branches, and any other number runs the stored action of a ClickActionHolder. Most branches
 * close a dialog or finish an activity; a few also run a callback, navigate or change a text
 * field.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ViewSwitcher
import androidx.media3.ui.PlayerControlView
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.weldevio.gengerator.ui.WeldevioWebActivity
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryFilePreviewActivity
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity
import com.weldevio.gengerator.ui.template.AIGenActivity
import com.weldevio.gengerator.ui.template.MoreTemplateActivity
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity
import com.weldevio.gengerator.ui.template.SelectPhotoFirstUploadReminderActivity
import com.weldevio.gengerator.ui.view.TitleBarView
import com.google.android.material.textfield.TextInputLayout

/**
 * Click listener that runs the behaviour selected by [action] on [context].
 */
class ClickDispatcher(@JvmField val context: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The dialog's stored callback runs first, and the dialog is dismissed after it
            // returns.
            0 -> (context as StatusDialog).run { (data as ActionCallback).invoke(); dismiss() }
            1 -> (context as ActionDialog).run { payload as ConfirmStep; dismiss() }
            // In this branch the order is reversed: the dialog closes before its callback runs.
            2 -> (context as ActionDialog).run { dismiss(); (callback as ActionCallback).invoke() }
            // Clears the text in place and redraws the end icon; if the layout has no edit text,
            // nothing happens.
            3 -> (context as TextInputLayout).run { editText?.let { input -> input.text?.clear(); refreshState() } }
            4 -> (context as ActionHost).performAction()
            5 -> (context as ComplaintDialog).dismiss()
            6 -> (context as MessageDialog).dismiss()
            // Moves the login dialog's switcher back to its previous child.
            7 -> ((context as LoginDialog).binding.viewSwitcher as ViewSwitcher).showPrevious()
            8 -> (context as MoreTemplateActivity).finish()
            // The context object is itself the NavDirections, and the controller is found from the
            // clicked view.
            9 -> Navigation.findNavController(view).navigate(context as NavDirections)
            10 -> (context as MessageDialog).run { (data as DialogAction).invoke(); dismiss() }
            11 -> (context as ActionDialog).run { (payload as DialogAction).invoke(); dismiss() }
            // Toggles masking: a PasswordTransformationMethod is removed, and any other method or
            // none is replaced by one. The cursor's end position is saved first and restored
            // afterwards, so the cursor stays in place; a negative value means no selection and is
            // not restored.
            12 -> (context as TextInputLayout).run {
                passwordField?.apply {
                    val selectionStart = selectionEnd
                    if (passwordField?.transformationMethod is PasswordTransformationMethod)
                        passwordField?.transformationMethod =
                            null
                    else
                        passwordField?.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (selectionStart >= 0)
                        setSelection(selectionStart)
                    refreshState()
                }
            }
            // Passes true unless the button's description is the exit-fullscreen text, so a click
            // on the enter button asks for fullscreen.
            13 -> (context as PlayerControlView).updateIsFullscreen(view.contentDescription != view.resources.getString(androidx.media3.ui.R.string.exo_controls_fullscreen_exit_description))
            14 -> (context as PurchaseDialogFragment).dismiss()
            15 -> (context as WeldevioDeleteAccountActivity).finish()
            // Unlike the other activity branches, this one shows a discard dialog instead of
            // finishing at once.
            16 -> (context as WeldevioFeedbackAddActivity).run { showDiscardDialog() }
            17 -> (context as WeldevioFeedbackHistoryActivity).finish()
            18 -> (context as WeldevioFeedbackHistoryFilePreviewActivity).finish()
            19 -> (context as WeldevioGenerationActivity).finish()
            20 -> (context as WeldevioWebActivity).finish()
            21 -> (context as SelectPhotoFirstUploadReminderActivity).finish()
            22 -> (context as ReportDialog).dismiss()
            // The cancel callback runs before the dialog is dismissed.
            23 -> (context as ConfirmationDialog).run { onCancel.invoke();dismiss() }
            24 -> (context as MessageDialog).dismiss()
            // The activity is finished only when the Context is an Activity; any other Context
            // makes the click do nothing.
            25 -> (context as Context).let {
                (it as? Activity)?.finish()
                }
            else -> (context as ClickActionHolder).action.invoke()
        } }
}

/** The end icon of a text field: its text is [editText]'s, and the icon is redrawn after a click. */
private val TextInputLayout.passwordField get() = editText
/**
 * Redraws the end icon so its drawable state matches the field after its text or masking changes.
 */
private fun TextInputLayout.refreshState() = refreshEndIconDrawableState()

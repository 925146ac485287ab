package unnamed

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Base of the app's dialog fragments: the dialog's window fills the screen, its content lays itself out. */
open class BaseDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/*
 * Each emission clears the stored session and local history, then shows a two-button ActionDialog,
 * unless a dialog is already flagged or the activity is gone.
 */
package unnamed

import com.weldevio.gengerator.ui.generation.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

class DialogFlowCollector(val owner: AuthBaseActivity) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        showDialogIfNeeded(value)
    }

    suspend fun showDialogIfNeeded(unit: Unit) {
        if (owner.dialogShowing) return
        if (!owner.isActivityAlive()) return
        // The flag is set before the clearing and is not reset here, so later emissions stop at
        // the first check.
        owner.dialogShowing = true

        // The signed-out user's stored info goes, the token with it, and so does the local history.
        SessionStore.instance.clear()
        AppDatabase.getDatabase(owner).historyDao().deleteAll()

        val local = owner.alertDialog
        // A dialog that is already showing is kept and not replaced.
        if (local == null || !local.isShowing) {
            val dialog = ActionDialog(
                owner,
                DialogAction(owner, 0),
                DialogAction(owner, 1),
            )
            owner.alertDialog = dialog
            dialog.show()
        }
    }
}

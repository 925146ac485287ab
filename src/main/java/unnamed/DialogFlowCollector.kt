package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.FlowCollector

class DialogFlowCollector(val owner: DeviceHistoryFragment) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        showDialogIfNeeded(value)
    }

    suspend fun showDialogIfNeeded(unit: Unit) {
        // The flag is set before the first suspension, so an emission that arrives while this call
        // is suspended returns here instead of opening a second dialog.
        if (owner.dialogShowing) return
        if (!DeviceHistoryFragment.isActivityAlive(owner)) return
        owner.dialogShowing = true

        val db = AppDatabase.instance.connection()
        db.close()

        val userInfoManager = RepositoryProvider.userInfoManagerLazy.value as UserInfoManager
        performSuspending(userInfoManager.dao.database, false, true, IndexedAction(20))

        val local = owner.alertDialog
        // A new dialog is built only when none exists or the last one is no longer showing.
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

package unnamed

import com.weldevio.gengerator.MainActivity

/**
 * MainActivity's callbacks from the dialogs it opens. Kind 2: the purchase dialog reported a
 * purchase, so the account info (the credits) is read again. Any other kind: the pop-up message
 * was closed without its action; it is consumed (and marked read), and the next one may show.
 */
class PurchaseListener(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.taskViewModel.loadAccountInfo()
            else -> {
                activity.statusDialog = null
                activity.taskViewModel.dismissCurrent()
            }
        }
    }
}

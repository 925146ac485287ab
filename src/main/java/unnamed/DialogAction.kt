/*
 * Runs one of several dialog and login actions on an AuthBaseActivity, chosen by an integer kind
 * fixed at construction. Kind 6 builds a dialog whose action is a DialogAction of kind 7, which
 * falls into the else branch, so these two kinds open and close the same spare dialog.
 */
package unnamed

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.MainActivity
import kotlinx.coroutines.launch

class DialogAction(
    private val owner: AuthBaseActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                owner.alertDialog?.dismiss()
                owner.alertDialog = null
                owner.dialogShowing = false
                val intent = Intent(owner, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                // MainActivity starts as the only one; finish() then ends this owner too.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    owner, android.R.anim.fade_in, android.R.anim.fade_out
                )
                owner.startActivity(intent, options.toBundle())
                owner.finish()
            }

            1 -> {
                owner.alertDialog?.dismiss()
                owner.alertDialog = null
                owner.dialogShowing = false
                owner.showLogin()
            }
            2 -> {
                owner.tempDialog?.dismiss()
                owner.tempDialog = null
            }
            3 -> owner.finishLogin(false)
            // Both coroutines run in the owner's lifecycleScope, so they are cancelled when the
            // activity is destroyed.
            4 -> owner.lifecycleScope.launch { owner.loginCoroutine() }
            5 -> owner.lifecycleScope.launch { owner.runLoginRequest() }
            6 -> {
                // Built once and reused; the else branch nulls the field, so the next kind 6 call
                // builds a fresh dialog.
                if (owner.spareDialog == null) {
                    owner.spareDialog = ActionDialog(
                        owner,
                        DialogAction(owner, 7),
                        ArgSwitchFunction(owner, 0),
                        4,
                    )
                }
                if (owner.spareDialog?.isShowing == false) {
                    owner.spareDialog?.show()
                }
            }
            else -> {
                owner.spareDialog?.dismiss()
                owner.spareDialog = null
                owner.showLoginDialog()
            }
        }
    }
}

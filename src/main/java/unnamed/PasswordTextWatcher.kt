package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the password dialog's e-mail (kind 0) and password (kind 1) fields: any change
 * re-checks whether the login button can be pressed.
 */
class PasswordTextWatcher(private val dialog: ActionDialog, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = ActionDialog.updateLoginButton(dialog)
}

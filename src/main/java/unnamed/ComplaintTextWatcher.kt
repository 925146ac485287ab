/*
 * A TextWatcher that acts only once an edit is complete; the before and during hooks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Re-checks the complaint dialog's submit button whenever its description changes.
 */
class ComplaintTextWatcher(private val dialog: ComplaintDialog, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * This runs after the edit is applied, so updateSubmitButton sees the new text.
     */
    override fun afterTextChanged(s: Editable?) {
        dialog.updateSubmitButton()
    }
}

package unnamed

import android.view.View

/** A click with nothing to open: kind 29 is the refund-policy row, for which the server gives no URL. */
class SimpleAction(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}

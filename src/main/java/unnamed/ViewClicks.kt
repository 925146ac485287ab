package unnamed

import android.view.View

/*
 * Click wiring that the home screen, its lists and the pop-up dialog use on their views.
 */

/** Runs [action] with the view on each click. */
fun View.setOnClick(action: (View) -> Any?) = setOnClickListener { action(it) }

/** Runs [action] with the view on each click. */
fun View.setOnClickAction(action: (View) -> Any?) = setOnClickListener { action(it) }

/** Runs [action] with the view on a click, ignoring a second click within 500 ms. */
fun View.safeClick(action: (View) -> Any?) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500L) {
            last = now
            action(it)
        }
    }
}

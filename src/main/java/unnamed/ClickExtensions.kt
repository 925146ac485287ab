package unnamed

import android.view.View

/** Runs [action] when the view is clicked (the feedback screens' name for it). */
fun View.setClickListener(action: (View) -> Any?) = setOnClickListener { action(it) }

/** Runs [action] when the view is clicked (the log screens' name for it). */
fun View.onViewClick(action: (View) -> Any?) = setClickListener(action)

package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** An action mode callback whose creation runs [onCreate]; its answer says whether the mode starts. */
class SelectionActionModeCallback(private val onCreate: (ActionMode?) -> Boolean) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = onCreate(mode)

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}

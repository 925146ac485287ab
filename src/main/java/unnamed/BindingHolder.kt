package unnamed

import android.view.View

/** Holds a binding whose progress bar LambdaDispatcher 11 shows. */
class BindingHolder(@JvmField val binding: Views) {
    class Views(@JvmField val progress: View)
}

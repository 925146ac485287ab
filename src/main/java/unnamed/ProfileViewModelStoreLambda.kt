/*
 * Supplies a zero-argument function that returns the profile activity's ViewModelStore, usable
 * wherever a store producer is expected.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.weldevio.gengerator.ui.WeldevioProfileActivity
import kotlin.jvm.internal.Lambda

class ProfileViewModelStoreLambda(activity: WeldevioProfileActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    private val activity: ComponentActivity = activity

    /**
     * The store is read on each call, not at construction; the activity throws if asked before it
     * is attached to its application.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

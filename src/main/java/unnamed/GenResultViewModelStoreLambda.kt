/*
 * Returns the result activity's ViewModelStore on each call, which scopes ViewModels to that
 * activity.
 */
package unnamed

import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity

class GenResultViewModelStoreLambda(
    private val activity: WeldevioGenResultActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}

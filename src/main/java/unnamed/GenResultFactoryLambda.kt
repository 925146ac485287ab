/*
 * Each call returns the result activity's default view model factory, for code that takes a
 * factory producer.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity

class GenResultFactoryLambda(
    private val activity: WeldevioGenResultActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

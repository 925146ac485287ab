/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, so it can
 * stand in for a factory-producing lambda.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity

class DefaultViewModelFactoryGetter(
    val activity: WeldevioFundHistoryActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

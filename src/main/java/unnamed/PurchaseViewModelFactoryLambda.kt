/*
 * Picks the view model factory for the purchase dialog from a lazily resolved owner.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class PurchaseViewModelFactoryLambda(
    private val fragment: PurchaseDialogFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = {
            ownerDelegate.value
        }
        // An owner that offers a default factory supplies it. Any other owner, or a null factory,
        // falls back to the fragment's own default factory.
        return when (val owner = ownerProducer()) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}

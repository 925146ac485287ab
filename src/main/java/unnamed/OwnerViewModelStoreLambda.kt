/*
 * Returns the view model store of a lazily resolved owner, so the owner is first resolved on the
 * first call, not at construction.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val ownerProducer = {
            ownerDelegate.value.viewModelStore
        }
        return ownerProducer()
    }
}

/*
 * Produces CreationExtras for a ViewModel lookup from the owner, which is resolved lazily on first
 * invoke.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtrasLambda(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * extrasProducer is null here, so the owner's default extras are used, or CreationExtras.Empty
     * when the owner has no default factory.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }
}

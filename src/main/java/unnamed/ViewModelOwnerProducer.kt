/*
 * Adapts an untyped producer lambda into a supplier of ViewModelStoreOwner by casting each result
 * it returns.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * Supplies the [ViewModelStoreOwner] returned by [ownerProducer].
 */
class ViewModelOwnerProducer(ownerProducer: OwnerProducerLambda) :
    Function0<ViewModelStoreOwner?> {

    private val ownerProducer: () -> Any? = ownerProducer

    override fun invoke(): ViewModelStoreOwner? {
        // A null result passes through, while a non-null result that is not a ViewModelStoreOwner
        // throws ClassCastException.
        val viewModelStoreOwner: ViewModelStoreOwner? =
            ownerProducer.invoke() as ViewModelStoreOwner?
        return viewModelStoreOwner
    }
}

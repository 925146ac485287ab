/*
 * Turns a producer of Any into a ViewModelStoreOwner producer; a result that is not an owner
 * throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

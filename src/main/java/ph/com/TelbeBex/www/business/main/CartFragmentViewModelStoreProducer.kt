package ph.com.TelbeBex.www.business.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store of the owner supplied by [ownerProducer].
 */
class CartFragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on each call, so the current owner's store is always returned.
        return ownerProducer().viewModelStore
    }
}

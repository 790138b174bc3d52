/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore, resolving it
 * lazily.
 */
package ph.com.TelbeBex.www.business.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderListFragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

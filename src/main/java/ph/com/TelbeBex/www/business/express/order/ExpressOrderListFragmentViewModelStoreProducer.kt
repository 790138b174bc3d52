/*
 * Looks up the ViewModelStore lazily, calling the owner producer again on every invocation and
 * returning that owner's store.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ExpressOrderListFragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

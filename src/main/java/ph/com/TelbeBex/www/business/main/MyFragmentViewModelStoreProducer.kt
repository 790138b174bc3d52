/*
 * Returns the viewModelStore of whatever ownerProducer yields after casting it to
 * ViewModelStoreOwner, so any other result throws ClassCastException.
 */
package ph.com.TelbeBex.www.business.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyFragmentViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}

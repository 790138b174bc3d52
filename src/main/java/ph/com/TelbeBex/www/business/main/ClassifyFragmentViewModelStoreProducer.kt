/*
 * Each call runs the owner producer, then returns that owner's ViewModelStore.
 */
package ph.com.TelbeBex.www.business.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ClassifyFragmentViewModelStoreProducer(private val ownerProducer: () -> Any) : () ->
    ViewModelStore {
    override operator fun invoke(): ViewModelStore
  {
    // The cast throws ClassCastException when the produced object is not a ViewModelStoreOwner.
    val owner = ownerProducer() as ViewModelStoreOwner
    return owner.viewModelStore
  }
}

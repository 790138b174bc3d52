/*
 * Function object returning the held activity's ViewModelStore on each invocation, scoping stored
 * ViewModels to that activity.
 */
package ph.com.TelbeBex.www.business.order.services

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OrderServiceActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

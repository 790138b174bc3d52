/*
 * Each call gets the activity's ViewModelStore from the activity at that moment instead of holding
 * it.
 */
package ph.com.TelbeBex.www.business.order.submit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SubmitOrderActivityViewModelStoreProducer(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is read at call
 * time, not at construction.
 */
package ph.com.TelbeBex.www.business.recharge.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RechargeRecordActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}

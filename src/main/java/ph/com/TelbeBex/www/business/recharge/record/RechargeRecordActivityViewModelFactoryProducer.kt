/*
 * Returns the activity's default ViewModel factory each time it is invoked, so the lookup happens
 * at call time rather than at construction.
 */
package ph.com.TelbeBex.www.business.recharge.record

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RechargeRecordActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

/*
 * Each call gets the activity's default ViewModelProvider.Factory from the activity at that
 * moment, rather than caching it here.
 */
package ph.com.TelbeBex.www.business.order.submit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SubmitOrderActivityViewModelFactoryProducer(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

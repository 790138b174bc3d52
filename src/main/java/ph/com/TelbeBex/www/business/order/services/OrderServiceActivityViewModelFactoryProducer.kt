/*
 * Function object that, each time it is invoked, returns the held activity's default ViewModel
 * factory rather than creating one.
 */
package ph.com.TelbeBex.www.business.order.services

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OrderServiceActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return  activity.defaultViewModelProviderFactory
    }
}

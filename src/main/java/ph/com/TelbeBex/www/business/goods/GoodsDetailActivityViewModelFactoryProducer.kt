/*
 * Hands out the given activity's default ViewModel factory each time this function object is
 * invoked.
 */
package ph.com.TelbeBex.www.business.goods

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GoodsDetailActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

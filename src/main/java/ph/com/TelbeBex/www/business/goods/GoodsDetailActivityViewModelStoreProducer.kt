/*
 * Returns the given activity's ViewModelStore each time it is invoked, so it can serve as a store
 * lambda.
 */
package ph.com.TelbeBex.www.business.goods

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GoodsDetailActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

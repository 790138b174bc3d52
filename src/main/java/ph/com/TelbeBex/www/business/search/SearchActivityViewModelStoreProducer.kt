/*
 * Gives the activity's own ViewModelStore when invoked, so ViewModels are scoped to it.
 */
package ph.com.TelbeBex.www.business.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

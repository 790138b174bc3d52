/*
 * Gives the activity's default ViewModel factory each time it is invoked, as a producer function.
 */
package ph.com.TelbeBex.www.business.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SearchActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

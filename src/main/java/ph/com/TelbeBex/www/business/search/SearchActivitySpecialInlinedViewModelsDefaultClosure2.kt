package ph.com.TelbeBex.www.business.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

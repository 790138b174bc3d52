/*
 * getList starts the fetch in viewModelScope, so the request is cancelled when the ViewModel is
 * cleared. Results arrive through listLiveData.
 */
package ph.com.TelbeBex.www.business.customer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData

/**
 * 客服中心
 */
open class CustomerServiceViewModel : BaseViewModel() {
    private val repo = CustomerServiceRepo()
    val listLiveData = StateLiveData<List<CustomerServiceDataBean>>()

    fun getList() {
        viewModelScope.launch {
            repo.getList(listLiveData)
        }
    }
}

/*
 * Starts express-order payment from the UI; getPayInfo launches the repository call, and results
 * arrive only through payInfoLiveData, which callers observe.
 */
package ph.com.TelbeBex.www.business.order.pay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.express.order.ExpressOrderBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

open class ExpressOrderPayViewModel: BaseViewModel() {

    private val repo = ExpressOrderPayRepo()
    var payInfoLiveData = StateLiveData<OrderSubmitBean>()

    fun getPayInfo(payType: Int, payPwd: String?, order: ExpressOrderBean) {
        // viewModelScope cancels this request if the ViewModel is cleared first.
        viewModelScope.launch {
            repo.getPayInfo(payType, payPwd, order, payInfoLiveData)
        }
    }

}

/*
 * Starts the repository loads in viewModelScope, so they are cancelled with the ViewModel. Results
 * arrive only through the two LiveData fields, which the repository posts to.
 */
package ph.com.TelbeBex.www.business.order.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.OrderListViewModel
import ph.com.TelbeBex.www.business.user.UserBean

class OrderDetailViewModel : OrderListViewModel() {

    private val repo = OrderDetailRepo()
    val detailLiveData = StateLiveData<OrderDetailBean>()
    val groupUserLiveData = StateLiveData<List<UserBean>>()

    /**
     * submitCoupon defaults to false, so the extra coupon request runs only when a caller passes
     * true.
     */
    fun getDetail(orderId: Long, submitCoupon: Boolean = false) {
        viewModelScope.launch {
            repo.getDetail(orderId, submitCoupon, detailLiveData)
        }
    }

    fun getGroupUser(orderId: Long) {
        viewModelScope.launch {
            repo.getGroupUser(orderId, groupUserLiveData)
        }
    }
}

/*
 * Runs order actions for the UI: paying, urging, complaining, rebuying, confirming receipt and
 * cancelling. Each call starts a coroutine in viewModelScope, so the work is cancelled when the
 * ViewModel is cleared. The call hands its arguments and its own StateLiveData to OrderPayRepo,
 * and the UI watches that StateLiveData rather than a return value.
 */
package ph.com.TelbeBex.www.business.order.pay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

open class OrderPayViewModel : BaseViewModel() {
    private val repo: OrderPayRepo = OrderPayRepo()
    /**
     * Each action has its own StateLiveData so its results stay apart from the others. These are
     * var, so replacing one leaves existing observers attached to the old instance.
     */
    var payInfoLiveData: StateLiveData<OrderSubmitBean> = StateLiveData()
    var urgeLiveData: StateLiveData<Any> = StateLiveData()
    var plaintLiveData: StateLiveData<Any> = StateLiveData()
    var reBuyLiveData: StateLiveData<Any> = StateLiveData()
    /**
     * Confirming receipt carries a CouponBean, while the other actions use Any.
     */
    var receivedLiveData: StateLiveData<CouponBean> = StateLiveData()
    var cancelLiveData: StateLiveData<Any> = StateLiveData()


    /**
     * A null payPwd is passed on as an empty string, so the repo never gets null.
     */
    fun getPayInfo(payType: Int, payPwd: String?, orderId: Long) {
        viewModelScope.launch {
            repo.getPayInfo(payType, payPwd ?: "", orderId, payInfoLiveData)
        }
    }

    fun orderUrge(orderId: Long) {
        viewModelScope.launch {
            repo.orderUrge(orderId, urgeLiveData)
        }
    }

    fun orderPlaint(orderId: Long, gradeRider: Int, cause: String) {
        viewModelScope.launch {
            repo.orderPlaint(orderId, gradeRider, cause, plaintLiveData)
        }
    }

    fun orderReBuy(orderId: Long, mallType: Int = 0) {
        viewModelScope.launch {
            repo.orderReBuy(orderId, mallType, reBuyLiveData)
        }
    }

    fun orderReceived(orderId: Long) {
        viewModelScope.launch {
            repo.orderReceived(orderId, receivedLiveData)
        }
    }

    fun orderCancel(orderId: Long) {
        viewModelScope.launch {
            repo.orderCancel(orderId, cancelLiveData)
        }
    }
}

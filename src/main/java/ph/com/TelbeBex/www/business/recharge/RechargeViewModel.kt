/*
 * Loads the recharge options into rechargeLiveData through RechargeRepo, fetching the global app
 * info in parallel when it is absent, and submits a recharge whose result is posted to
 * submitLiveData.
 */
package ph.com.TelbeBex.www.business.recharge

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

open class RechargeViewModel : CartViewModel() {
    var refreshJob: Job? = null
    private val repo = RechargeRepo()
    val rechargeLiveData = StateLiveData<List<RechargeBean>>()
    val submitLiveData = CartStateLiveData<OrderSubmitBean>()

    fun getDate() {
        // Cancelling the previous job before launching a new one keeps an older, slower load from
        // posting over the result of the latest request.
        refreshJob?.cancel()

        refreshJob = viewModelScope.launch {
            // Without app info, fetch it alongside the recharge list
            if (GlobalUtil.instance.appInfoBean == null) {
                // Both loads run concurrently, and awaitAll suspends until both have finished.
                listOf(
                    async {
                        repo.loadRechargeList(rechargeLiveData)
                    },
                    async {
                        GlobalUtil.instance.loadAppInfo()
                    }
                ).awaitAll()
            } else {
                repo.loadRechargeList(rechargeLiveData)
            }
        }
    }

    fun rechargeNow(cardId: Long, payType: Int){
        // This launch is not stored, so each call runs on its own and is not cancelled by getDate.
        viewModelScope.launch {
            repo.rechargeNow(cardId, payType, submitLiveData)
        }
    }
}

/*
 * Exposes recharge records and runs pay and delete requests in viewModelScope, so they are
 * cancelled with the ViewModel, and their results arrive on payLiveData and delLiveData.
 */
package ph.com.TelbeBex.www.business.recharge.record

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

open class RechargeRecordViewModel : BaseViewModel() {

    private val repo = RechargeRecordRepo()

    /**
     * The getter calls getRecords on every read, so each access yields a separate Pager flow.
     */
    val recordList: Flow<PagingData<RechargeRecordBean>>
        get() = repo.getRecords()

    val payLiveData = CartStateLiveData<OrderSubmitBean>()

    fun rechargePayNow(cardId: Long, payType: Int) {
        viewModelScope.launch {
            repo.rechargePayNow(cardId, payType, payLiveData)
        }
    }

    val delLiveData = CartStateLiveData<Any>()

    fun rechargeDel(ids: LongArray) {
        viewModelScope.launch {
            repo.rechargeDel(ids, delLiveData)
        }
    }
}

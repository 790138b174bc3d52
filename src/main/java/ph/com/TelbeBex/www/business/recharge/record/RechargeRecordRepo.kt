/*
 * Gives recharge records as a paged Flow and sends pay and delete requests to the API service,
 * reporting each outcome through a StateLiveData the caller passes in.
 */
package ph.com.TelbeBex.www.business.recharge.record

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

class RechargeRecordRepo : BaseRepository() {

    fun getRecords(): Flow<PagingData<RechargeRecordBean>> {
        // A null initial key lets the data source pick its first page, and the lambda builds a new
        // RechargeRecordDataSource whenever paging needs one.
        return Pager(pageConfig(), null) {
            RechargeRecordDataSource()
        }.flow
    }

    suspend fun rechargePayNow(
        cardId: Long,
        payType: Int,
        stateLiveData: StateLiveData<OrderSubmitBean>
    ) {
        executeResp({ apiService.rechargePayNow(cardId, payType) }, stateLiveData)
    }

    suspend fun rechargeDel(
        ids: LongArray,
        stateLiveData: StateLiveData<Any>
    ) {
        val bean = buildBaseBean { apiService.rechargeDel(ids) }
        // The deleted ids are handed back to observers as the result data
        bean.data = ids
        stateLiveData.postValue(bean)
    }
}

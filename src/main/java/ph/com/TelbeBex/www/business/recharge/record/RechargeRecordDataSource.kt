/*
 * Loads one page of recharge records by forwarding the page number and Paging's requested loadSize
 * to apiService.rechargeRecord, then returns its wrapped list response.
 */
package ph.com.TelbeBex.www.business.recharge.record

import androidx.paging.PagingSource
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

class RechargeRecordDataSource : BasePagingSource<RechargeRecordBean>() {
    override suspend fun requestList(page: Int, params: PagingSource.LoadParams<Int>): BaseBean<List<RechargeRecordBean>> {
        return apiService.rechargeRecord(page,params.loadSize)
    }
}

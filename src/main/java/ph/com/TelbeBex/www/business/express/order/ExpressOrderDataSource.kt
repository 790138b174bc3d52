/*
 * Loads one page of express orders filtered by type, passing the page number and the requested
 * load size to the list endpoint.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

class ExpressOrderDataSource(val type: Int) : BasePagingSource<ExpressOrderBean>() {
    override suspend fun requestList(page: Int, params: PagingSource.LoadParams<Int>): BaseBean<List<ExpressOrderBean>> {
        return apiService.expressOrderList(page, params.loadSize, type)
    }
}

/*
 * Supplies order pages to the paging library, choosing the backend call by type.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

class OrderListDataSource(val type: Int) : BasePagingSource<OrderListBean>() {
    override suspend fun requestList(
        page: Int,
        params: PagingSource.LoadParams<Int>
    ): BaseBean<List<OrderListBean>> {
        // A type of -1 calls orderListService with no type argument. Any other value is passed to
        // orderList as a filter.
        return if (type == -1) {
            apiService
                .orderListService(page, params.loadSize)
        } else {
            apiService
                .orderList(page, params.loadSize, type)
        }
    }
}

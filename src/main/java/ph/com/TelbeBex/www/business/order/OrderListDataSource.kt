package ph.com.TelbeBex.www.business.order

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

class OrderListDataSource(val type: Int) : BasePagingSource<OrderListBean>() {
    override suspend fun requestList(
        page: Int,
        params: PagingSource.LoadParams<Int>
    ): BaseBean<MutableList<OrderListBean>?> {
        return if (type == -1) {
            getApiService()
                .orderListService(page, params.loadSize)
        } else {
            getApiService()
                .orderList(page, params.loadSize, type)
        }
    }
}

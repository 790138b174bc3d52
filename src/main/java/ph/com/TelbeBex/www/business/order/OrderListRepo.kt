/*
 * Builds a Pager from the inherited page config and a per-type source factory, and returns its
 * PagingData flow.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ph.com.TelbeBex.www.base.request.BaseRepository

class OrderListRepo : BaseRepository() {
    fun getOrderList(type: Int): Flow<PagingData<OrderListBean>> =
        Pager(pageConfig(), pagingSourceFactory = OrderListDataSourceFactory(type)).flow
}

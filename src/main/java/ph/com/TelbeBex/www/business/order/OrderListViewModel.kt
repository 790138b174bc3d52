/*
 * Exposes the order list as paged data cached in viewModelScope.
 */
package ph.com.TelbeBex.www.business.order

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import ph.com.TelbeBex.www.business.order.pay.OrderPayViewModel

open class OrderListViewModel : OrderPayViewModel() {
    private val repo: OrderListRepo = OrderListRepo()

    /**
     * Each call builds a separate Pager and cache, so repeated calls for the same type do not
     * share loaded pages.
     */
    fun getOrderList(type: Int): Flow<PagingData<OrderListBean>> =
        repo.getOrderList(type).cachedIn(viewModelScope)
}

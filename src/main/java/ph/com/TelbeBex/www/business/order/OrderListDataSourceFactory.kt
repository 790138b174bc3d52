/*
 * Returns a new OrderListDataSource for the stored order type on every invoke.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.PagingSource

internal class OrderListDataSourceFactory(private val type: Int) :
    () -> PagingSource<Int, OrderListBean> {
    override fun invoke(): PagingSource<Int, OrderListBean> =
        OrderListDataSource(type)
}

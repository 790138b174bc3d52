/*
 * Suspending callback that passes each PagingData of OrderListBean items straight to the
 * fragment's listAdapter through submitData.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.PagingData

internal class OrderListFragmentPageSubmitter(
    private val fragment: OrderListFragment
) : suspend (PagingData<OrderListBean>) -> Unit {
    override suspend fun invoke(data: PagingData<OrderListBean>) {
        fragment.listAdapter.submitData(data)
    }
}

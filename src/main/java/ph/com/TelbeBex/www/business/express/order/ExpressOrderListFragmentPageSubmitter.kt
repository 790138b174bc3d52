/*
 * A suspend function object that hands each PagingData page to the fragment's listAdapter through
 * submitData.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.paging.PagingData

internal class ExpressOrderListFragmentPageSubmitter(
    private val fragment: ExpressOrderListFragment
) : suspend (PagingData<ExpressOrderBean>) -> Unit {
    override suspend fun invoke(data: PagingData<ExpressOrderBean>) {
        fragment.listAdapter.submitData(data)
    }
}

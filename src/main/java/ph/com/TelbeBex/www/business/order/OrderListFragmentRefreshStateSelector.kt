/*
 * Selector that maps combined paging load states to their refresh load state, ignoring prepend and
 * append.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal object OrderListFragmentRefreshStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(it: CombinedLoadStates): LoadState = it.refresh
}

/*
 * Selector returning the refresh load state from each CombinedLoadStates it receives.
 */
package ph.com.TelbeBex.www.business.search

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal object SearchActivityRefreshStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(it: CombinedLoadStates) = it.refresh
}

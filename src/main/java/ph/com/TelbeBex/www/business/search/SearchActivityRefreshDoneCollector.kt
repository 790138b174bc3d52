/*
 * Acts only while the activity's loadState reports isLoading. With results, it scrolls
 * searchResult to position 0; with none, it calls showEmpty. In both cases it then calls
 * loadSuccess, and the emitted states are not read.
 */
package ph.com.TelbeBex.www.business.search

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

internal class SearchActivityRefreshDoneCollector(
    private val activity: SearchActivity
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(states: CombinedLoadStates) {
        if (activity.loadState().isLoading()) {
            if (activity.searchAdapter.itemCount != 0) {
                activity.binding.searchResult.scrollToPosition(0)
            } else {
                activity.showEmpty()
            }
            activity.loadState().loadSuccess()
        }
    }
}

package ph.com.TelbeBex.www.business.search

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states whose refresh is no longer loading
class NotLoadingFilterCollector constructor(
    private val collector: FlowCollector<CombinedLoadStates>
) : FlowCollector<CombinedLoadStates> {
    /**
     * Loading and Error refresh states are dropped. Append and prepend states are not checked.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}

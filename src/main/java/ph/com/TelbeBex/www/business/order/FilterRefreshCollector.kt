/*
 * Wraps a downstream collector and forwards only load-state updates whose refresh state is
 * NotLoading, dropping those where refresh is Loading or Error.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class FilterRefreshCollector(
    private val collector: FlowCollector<CombinedLoadStates>
) :
    FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}

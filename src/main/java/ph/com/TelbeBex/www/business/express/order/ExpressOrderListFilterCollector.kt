package ph.com.TelbeBex.www.business.express.order

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

class ExpressOrderListFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    // Passes on only load states whose refresh is no longer loading
    override suspend fun emit(value: T) {
        // Every emitted value must be a CombinedLoadStates, or this cast throws
        // ClassCastException.
        val loadStates = value as CombinedLoadStates
        if (loadStates.refresh is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}

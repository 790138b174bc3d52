/*
 * A Flow wrapper that re-collects upstream on each collect call and passes every upstream emission
 * through ExpressOrderListFilterCollector, which wraps the downstream collector.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpressOrderListFragmentNotLoadingFlow(private val upstream: Flow<CombinedLoadStates>) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect(ExpressOrderListFilterCollector(collector))
    }
}

/*
 * Wraps a source flow of combined paging load states; each collect forwards the source through a
 * FilterRefreshCollector that wraps the downstream collector.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderListFragmentNotLoadingFlow(
    private val source: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        //过滤出刷新状态为 NotLoading 的加载状态
        source.collect(FilterRefreshCollector(collector))
    }
}

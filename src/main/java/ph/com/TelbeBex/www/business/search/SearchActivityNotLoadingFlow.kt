/*
 * Flow of combined load states that, on each collect, feeds the source through a
 * NotLoadingFilterCollector wrapping the downstream collector.
 */
package ph.com.TelbeBex.www.business.search

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchActivityNotLoadingFlow constructor(
    private val source: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        source.collect(NotLoadingFilterCollector(collector))
    }
}

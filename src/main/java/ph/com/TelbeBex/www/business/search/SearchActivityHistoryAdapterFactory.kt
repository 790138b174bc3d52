/*
 * Builds a new SearchHotAdapter per call, the same adapter type the hot factory returns.
 */
package ph.com.TelbeBex.www.business.search

internal object SearchActivityHistoryAdapterFactory : () -> SearchHotAdapter {
    override fun invoke() = SearchHotAdapter()
}

/*
 * Builds a new SearchHotAdapter on every call, so each caller gets its own adapter.
 */
package ph.com.TelbeBex.www.business.search

internal object SearchActivityHotAdapterFactory : () -> SearchHotAdapter {
    override fun invoke() = SearchHotAdapter()
}

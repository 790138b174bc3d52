/*
 * No-argument factory returning a fresh SearchResultAdapter on every call.
 */
package ph.com.TelbeBex.www.business.search

internal object SearchActivitySearchAdapterFactory : () -> SearchResultAdapter {
    override fun invoke() = SearchResultAdapter()
}

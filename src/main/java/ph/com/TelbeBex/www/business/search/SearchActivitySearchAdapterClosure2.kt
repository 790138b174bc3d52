package ph.com.TelbeBex.www.business.search

internal object SearchActivitySearchAdapterClosure2 : () -> SearchResultAdapter {
    override fun invoke() = SearchResultAdapter()
}

package ph.com.TelbeBex.www.business.search

internal object SearchActivityHotAdapterClosure2 : () -> SearchHotAdapter {
    override fun invoke() = SearchHotAdapter()
}

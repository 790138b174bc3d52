package ph.com.TelbeBex.www.business.search

internal object SearchActivityHistoryAdapterClosure2 : () -> SearchHotAdapter {
    override fun invoke() = SearchHotAdapter()
}

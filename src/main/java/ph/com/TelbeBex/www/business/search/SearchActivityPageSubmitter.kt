/*
 * For each new PagingData of search results, logs it with LogUtil.e and then submits it to the
 * activity's searchAdapter.
 */
package ph.com.TelbeBex.www.business.search

import androidx.paging.PagingData

import ph.com.TelbeBex.www.utils.LogUtil

internal class SearchActivityPageSubmitter(
    private val activity: SearchActivity
) : suspend (PagingData<SearchResult>) -> Unit {
    override suspend fun invoke(data: PagingData<SearchResult>) {
        LogUtil.e("paging collectLatest:$data")
        activity.searchAdapter.submitData(data)
    }
}

/*
 * Pages search results for a fixed keyword, passing the page number and requested load size to the
 * search API.
 */
package ph.com.TelbeBex.www.business.search

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

open class SearchDataSource(val keyWord: String) : BasePagingSource<SearchResult>() {
    override suspend fun requestList(page: Int, params: PagingSource.LoadParams<Int>): BaseBean<List<SearchResult>> {
        return apiService.searchResult(page, params.loadSize, keyWord)
    }
}

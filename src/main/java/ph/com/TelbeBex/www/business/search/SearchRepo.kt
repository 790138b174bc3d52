/*
 * Supplies search data: a paged Flow of results for a keyword, and a hot-search request reported
 * through a StateLiveData.
 */
package ph.com.TelbeBex.www.business.search

import androidx.paging.Pager
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class SearchRepo : BaseRepository() {
    fun searchResult(keyWord: String): Flow<PagingData<SearchResult>> {
        // The factory runs whenever Pager needs a fresh source, such as after invalidation.
        return Pager(pageConfig()) { SearchDataSource(keyWord) }.flow
    }

    suspend fun searchHot(stateLiveData: StateLiveData<List<SearchHot>>) {
        executeResp({
            apiService.searchHot()
        }, stateLiveData)
    }
}

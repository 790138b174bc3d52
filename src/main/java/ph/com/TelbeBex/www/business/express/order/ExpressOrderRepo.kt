/*
 * Exposes express orders of one type as a paged flow; the pager asks the factory for a fresh data
 * source whenever paging is invalidated.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.paging.Pager
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ph.com.TelbeBex.www.base.request.BaseRepository

class ExpressOrderRepo : BaseRepository() {
    fun getExpressOrderList(type: Int): Flow<PagingData<ExpressOrderBean>> = Pager(
        pageConfig(),
        pagingSourceFactory = { ExpressOrderDataSource(type) }
    ).flow
}

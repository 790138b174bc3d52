/*
 * Builds a Pager from the shared page config, and its lambda hands the Pager a new data source
 * whenever one is needed.
 */
package ph.com.TelbeBex.www.business.category.vitamin.record

import androidx.paging.Pager
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ph.com.TelbeBex.www.base.request.BaseRepository

class VitaminRecordRepo : BaseRepository() {

    fun getRecords(): Flow<PagingData<VitaminRecordBean>> = Pager(pageConfig()) {
        VitaminRecordDataSource()
    }.flow
}

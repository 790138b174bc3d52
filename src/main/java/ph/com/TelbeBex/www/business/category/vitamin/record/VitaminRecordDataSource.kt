/*
 * Feeds vitamin records to paging by asking the API for the requested page number, with the load's
 * size as the page size.
 */
package ph.com.TelbeBex.www.business.category.vitamin.record

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

class VitaminRecordDataSource : BasePagingSource<VitaminRecordBean>() {
    override suspend fun requestList(page: Int, params: PagingSource.LoadParams<Int>): BaseBean<List<VitaminRecordBean>> {
        return apiService.vitaminRecord(page, params.loadSize)
    }
}

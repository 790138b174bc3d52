/*
 * Feeds address pages to the paging library by requesting the given page from the API with the
 * load size that paging chose.
 */
package ph.com.TelbeBex.www.business.address

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

class AddressDataSource : BasePagingSource<AddressBean>() {
    override suspend fun requestList(page: kotlin.Int, params: PagingSource.LoadParams<kotlin.Int>): BaseBean<List<AddressBean>> {
        return apiService.addressList(page, params.loadSize)
    }
}

/*
 * Pages goods of one category through BasePagingSource, which calls requestList for each page to
 * load.
 */
package ph.com.TelbeBex.www.business.main.home.cate

import androidx.paging.PagingSource
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

open class HomeCateDataSource(
    val cateId: Long
) : BasePagingSource<HomeCateGoodsBean>() {
    /**
     * Page size comes from the paging load size, and cateId stays fixed for the life of this
     * source.
     */
    override suspend fun requestList(
        page: Int,
        params: PagingSource.LoadParams<Int>
    ): BaseBean<List<HomeCateGoodsBean>> =
        apiService.homeCateGoods(page, params.loadSize, cateId)
}

/*
 * Builds a paged flow of goods for one category id, with each paging source created as a
 * HomeCateDataSource bound to that id.
 */
package ph.com.TelbeBex.www.business.main.home.cate

import androidx.paging.Pager

import ph.com.TelbeBex.www.base.request.BaseRepository

class HomeCateRepo : BaseRepository() {

    fun loadHomeCateGoods(cateId: Long) = Pager(
        config = pageConfig(),
        pagingSourceFactory = {
            HomeCateDataSource(cateId)
        }
    ).flow

}

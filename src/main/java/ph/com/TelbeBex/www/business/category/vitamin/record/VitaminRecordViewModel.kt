/*
 * Passes the vitamin record paging flow through from its own repository, so each call builds a new
 * Pager.
 */
package ph.com.TelbeBex.www.business.category.vitamin.record

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ph.com.TelbeBex.www.base.request.BaseViewModel

open class VitaminRecordViewModel : BaseViewModel() {

    private val repo = VitaminRecordRepo()
    //获取列表
    fun getRecordList(): Flow<PagingData<VitaminRecordBean>> = repo.getRecords()
}

/*
 * Supplies pages of income records to the paging library by calling the income list API. It
 * receives the page number from BasePagingSource and the size from the pager's load parameters.
 */
package ph.com.TelbeBex.www.business.income

import androidx.paging.PagingSource

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BasePagingSource

/**
 * 我的收益记录分页数据源
 */
class MyIncomeDataSource : BasePagingSource<MyIncomeBean>() {
    override suspend fun requestList(page: Int, params: PagingSource.LoadParams<Int>): BaseBean<List<MyIncomeBean>> {
        // loadSize is the count the pager asks for in this load. In Paging, the first load
        // defaults to three times the page size unless configured otherwise.
        return apiService.incomeList(page, params.loadSize)
    }
}

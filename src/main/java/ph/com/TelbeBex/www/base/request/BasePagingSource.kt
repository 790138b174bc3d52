/*
 * Adapts a page-numbered API call to Paging 3 load results. Subclasses implement only requestList;
 * error mapping and key handling are inherited.
 */
package ph.com.TelbeBex.www.base.request

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.network.ApiService
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.RetrofitManager

/**
 * 分页数据源基类：页码从1开始，把接口返回的[BaseBean]列表转换为分页结果
 * @param T 列表项数据类型
 */
abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {

    /**
     * Taken from RetrofitManager once, when each source instance is created.
     */
    val apiService: ApiService = RetrofitManager.getInstance().service

    /**
     * 请求一页数据
     * @param page 页码
     * @param params 分页参数，每页数量为 params.loadSize
     */
    abstract suspend fun requestList(page: Int, params: LoadParams<Int>): BaseBean<out List<T>?>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // The initial load has no key, so it starts at page 1. Because getRefreshKey returns null,
        // every refresh also starts there.
        val page = params.key ?: FIRST_PAGE
        val bean = try {
            requestList(page, params)
        } catch (e: Exception) {
            // A request exception becomes an Error result instead of propagating, so the adapter's
            // load state reports it.
            return LoadResult.Error(BaseRepository.buildException(e))
        }
        //根据code分类(token失效时会发送通知)
        BaseRepository.buildBaseByCode(bean)
        // Any non-success code, token expiry included, becomes an Error. It carries the envelope's
        // own error, or one built from its message and code.
        if (!bean.isSuccess) {
            return LoadResult.Error(bean.error ?: CustomException(bean.message, bean.code))
        }
        val list = bean.data ?: emptyList()
        // Example: page 1 with 10 items gives prevKey null and nextKey 2. Page 3 with no items
        // gives prevKey 2 and nextKey null, which ends appending. A null data list counts as
        // empty.
        return LoadResult.Page(
            data = list,
            prevKey = if (page == FIRST_PAGE) null else page - 1,
            nextKey = if (list.isEmpty()) null else page + 1
        )
    }

    /**
     * 刷新时从第一页开始加载
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    companion object {
        private const val FIRST_PAGE = 1
    }
}

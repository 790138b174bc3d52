/*
 * A coroutine task that clears both category adapters and then calls refreshData on the fragment.
 */
package ph.com.TelbeBex.www.business.main

import kotlinx.coroutines.CoroutineScope

/**
 * 重新拉取数据
 */
internal class ClassifyFragmentReloadCateTask(
    private val fragment: ClassifyFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The adapters are emptied before the refresh, so stale rows are not shown while new data
        // loads.
        fragment.groupCateAdapter.setData(mutableListOf())
        fragment.groupCateGoodsAdapter.setData(mutableListOf())
        fragment.refreshData()
    }
}

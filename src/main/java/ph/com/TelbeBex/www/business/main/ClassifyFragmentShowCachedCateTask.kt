/*
 * A coroutine task that re-shows an already fetched category list. It clears both adapters, waits
 * 100 ms and then passes the list to onGetGroupCateList.
 */
package ph.com.TelbeBex.www.business.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupCateBean

/**
 * 选中后重新获取
 */
internal class ClassifyFragmentShowCachedCateTask(
    private val fragment: ClassifyFragment,
    private val list: MutableList<ClassifyGroupCateBean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.groupCateAdapter.setData(mutableListOf())
        fragment.groupCateGoodsAdapter.setData(mutableListOf())
        // The pause gives the emptied adapters time to render before the fragment refills them.
        delay(100)
        fragment.onGetGroupCateList(list)
    }
}

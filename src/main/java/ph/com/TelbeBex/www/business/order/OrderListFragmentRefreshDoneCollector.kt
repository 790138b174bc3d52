/*
 * Acts only while the fragment's loadState reports isLoading. With items in listAdapter, it
 * scrolls the list to position 0 and calls ticker on the view model as a BaseViewModel; with none,
 * it calls showEmpty. It then calls loadSuccess, and the emitted value is not read.
 */
package ph.com.TelbeBex.www.business.order

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector
import ph.com.TelbeBex.www.base.request.BaseViewModel

internal class OrderListFragmentRefreshDoneCollector(
    private val fragment: OrderListFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        //状态过滤
        if (!fragment.loadState().isLoading()) return
        //当前页面的刷新状态为完成；并且数据为空 => 显示空视图
        if (fragment.listAdapter.itemCount != 0) {
            fragment.binding.recyclerView.scrollToPosition(0)
            //倒计时
            (fragment.viewModel as BaseViewModel).ticker()
        } else {
            fragment.showEmpty()
        }
        // 加载成功
        fragment.loadState().loadSuccess()
    }
}

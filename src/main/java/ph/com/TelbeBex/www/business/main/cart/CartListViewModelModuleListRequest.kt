/*
 * A suspend function object that fetches the cart page's promotion modules through the view
 * model's repo apiService. getList shows them as one row.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleBean

/**
 * 加载购物车运营位数据
 */
internal class CartListViewModelModuleListRequest(
    private val model: CartListViewModel
) : suspend () -> BaseBean<List<HomeModuleBean>> {

    override suspend fun invoke(): BaseBean<List<HomeModuleBean>> {
        return model.repo.apiService.cartModuleList()
    }
}

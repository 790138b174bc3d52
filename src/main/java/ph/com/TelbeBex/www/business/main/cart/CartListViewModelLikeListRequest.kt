/*
 * A suspend function object that fetches the "guess you like" list through the view model's repo
 * apiService.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.base.model.BaseBean

/**
 * 加载喜欢推荐数据
 */
internal class CartListViewModelLikeListRequest(
    private val model: CartListViewModel
) : suspend () -> BaseBean<List<CartItemBean>> {

    override suspend fun invoke(): BaseBean<List<CartItemBean>> {
        return model.repo.apiService.cartLikeList()
    }
}

/*
 * A suspend function object that loads the cart for one mall type through the view model's
 * cartRepo. getList wraps it with BaseRepository.buildBaseBean.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.base.model.BaseBean

/**
 * 加载购物车数据
 *
 * @param mallType Int 商城类型
 */
internal class CartListViewModelCartListRequest(
    private val model: CartListViewModel,
    private val mallType: Int
) : suspend () -> BaseBean<CartBean> {

    override suspend fun invoke(): BaseBean<CartBean> {
        return model.cartRepo.loadCart(mallType)
    }
}

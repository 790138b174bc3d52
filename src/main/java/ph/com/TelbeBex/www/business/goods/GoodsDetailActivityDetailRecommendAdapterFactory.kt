/*
 * Supplies a new recommendation adapter, typed for GoodsItemBean items, each time it is invoked.
 */
package ph.com.TelbeBex.www.business.goods

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

internal object GoodsDetailActivityDetailRecommendAdapterFactory : () -> GoodsDetailRecommendAdapter<GoodsItemBean> {
    override fun invoke() = GoodsDetailRecommendAdapter<GoodsItemBean>()
}

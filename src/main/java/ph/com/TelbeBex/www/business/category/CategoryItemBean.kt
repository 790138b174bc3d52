package ph.com.TelbeBex.www.business.category

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

/**
 * 分类商品数据
 */
class CategoryItemBean : GoodsItemBean()

/*
 * A goods item type for categories that adds nothing to GoodsItemBean.
 */
package ph.com.TelbeBex.www.business.main.home.cate

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class HomeCateGoodsBean() : GoodsItemBean() {

}

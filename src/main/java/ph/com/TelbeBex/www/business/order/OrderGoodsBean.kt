/*
 * Goods item carrying an order's buyer price, quantity and total.
 */
package ph.com.TelbeBex.www.business.order

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class OrderGoodsBean : GoodsItemBean() {
    var buyerPrice = 0f
    var goodsNum = 0
    var sumPrice = 0f//总商品金额
}

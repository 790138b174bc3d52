/*
 * Holds one cart result: totals, valid and invalid item lists and coupons, plus integer codes for
 * cart actions and delivery types.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.business.coupon.CouponBean

class CartBean {
    companion object{
        /**
         * Action codes run 1 to 8, and delivery type codes step by ten from 10.
         */
        const val cartAdd = 1 // 添加
        const val cartRemove = 2 // 移除
        const val cartSelected = 3 // 选中一个
        const val cartUnSelected = 4 // 取消选中一个
        const val cartDel = 5 // 删除商品 => 无效商品
        const val cartDelAll = 6 // 清空无效商品

        const val cartSelectedAll = 7 // 选中所有
        const val cartUnSelectedAll = 8 // 取消选中所有

        const val cartTypeNow = 10 // 立即送达商品
        const val cartTypeReserve = 20
        const val cartTypeVitamin = 30
        const val cartTypeGroup = 40
    }
    var totalNum = 0 // 商品总数
    var totalPrice = 0F // 商品总价格
    var freePrice = 0F //商品优惠券
    /**
     * Select-all state is an integer, not a Boolean.
     */
    var selAll = 0 // 全选
    /**
     * Both lists start null, so readers must handle null as well as empty.
     */
    var goodsList:List<CartItemBean>? = null // 有效商品数据
    var invalidList:List<CartItemBean>? = null // 无效商品数据

    // 用了的优惠券
    var useCoupon:CouponBean? = null
    // 赠送的优惠券
    var giveCoupon:List<CouponBean>? = null
}

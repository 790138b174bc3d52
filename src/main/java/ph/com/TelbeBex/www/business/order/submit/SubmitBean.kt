/*
 * Holds the data for confirming an order: the delivery address, coupons, goods, time options and
 * price totals, with couponList's setter kept private to this class.
 */
package ph.com.TelbeBex.www.business.order.submit

import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.coupon.CouponBean

class SubmitBean : DataBaseBean() {

    var addrInfo: AddressBean? = null
    var couponList: List<CouponBean>? = null
        private set
    var goodsList: List<SubmitItemBean>? = null

    var timeList: List<SubmitTimeBean>? = null

    var totalPrice = 0f //商品总计
    var freePrice = 0f //优惠金额
    var free2 = 0f //起订金额

}

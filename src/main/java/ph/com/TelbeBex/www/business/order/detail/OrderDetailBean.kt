/*
 * Adds the detail-only data of an order to the list bean: address, pay type, rider and store info,
 * group progress and members, and an optional coupon hint.
 */
package ph.com.TelbeBex.www.business.order.detail

import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.order.OrderListBean
import ph.com.TelbeBex.www.business.order.rider.SiteBean
import ph.com.TelbeBex.www.business.order.rider.StoreInfoBean
import ph.com.TelbeBex.www.business.user.UserBean

class OrderDetailBean : OrderListBean() {
    //地址信息
    var addrInfo: AddressBean? = null
    //支付方式
    var payType = 0
    //配送员昵称
    var riderNick: String? = null
    //配送员联系电话
    var riderPhone: String? = null


    var riderSite: SiteBean? = null
    var storeInfo: StoreInfoBean? = null


    //拼单
    var pinProg: OrderDetailGroupBean? = null

    var pinList: List<UserBean>? = null

    /**
     * Shown by the detail screen only when it was opened with the submit flag.
     */
    var submitCoupon:CouponBean?=null  // 下单完成后，提示满多少金额再减多少

}

package ph.com.TelbeBex.www.business.express.order.detail

import androidx.annotation.StringRes

import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.business.express.order.ExpressOrderBean
import ph.com.TelbeBex.www.business.express.order.ExpressOrderSiteBean
import ph.com.TelbeBex.www.business.express.send.ExpressSendItemBean

/**
 * 快递订单详情
 */
class ExpressOrderDetailBean : ExpressOrderBean() {

    // 快递公司信息
    var bizInfo: ExpressCompanyBean? = null

    // 物品列表
    var goodsList: List<ExpressSendItemBean>? = null

    // 物流节点
    var siteList: List<ExpressOrderSiteBean>? = null

    // 保险费支付信息
    var bondPay: PayInfo? = null

    // 运费支付信息
    var orderPay: PayInfo? = null

    // 配送员昵称
    var riderNick: String? = null

    // 配送员联系电话
    var riderPhone: String? = null

    // 订单状态名称
    @get:StringRes
    @get:JvmName("statusTitleRes")
    val statusTitle: Int
        get() = getStatusTitle()

    /**
     * 支付信息
     */
    class PayInfo {
        // 支付方式
        var payType: Int = 0
    }
}

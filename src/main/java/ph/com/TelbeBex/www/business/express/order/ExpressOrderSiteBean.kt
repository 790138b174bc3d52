/*
 * Holds one tracking step of an express order and maps its status to a label string resource.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.annotation.StringRes

import ph.com.TelbeBex.www.R

/**
 * 快递订单物流节点
 */
class ExpressOrderSiteBean {

    var id: Long = 0

    // 节点状态(同订单状态)
    var status: Int = 0

    // 节点描述
    var title: String? = null

    // 节点时间
    var gmtCreate: Long = 0

    // 节点状态名称
    @get:StringRes
    val statusTitle: Int
        get() = when (status) {
            // Example: status 100 and 110 both give the ended label; any unlisted code, including
            // the default 0, falls to in transit.
            10 -> R.string.express_order_list_premium_to_pay
            20 -> R.string.express_order_list_state_wait_received
            70 -> R.string.express_order_list_freight_to_pay
            100, 110 -> R.string.order_list_ended
            90 -> R.string.express_order_list_state_in_delivery
            else -> R.string.express_order_list_in_transit
        }
}

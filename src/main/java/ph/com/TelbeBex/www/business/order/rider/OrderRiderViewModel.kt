/*
 * Supplies the rider polling interval in seconds, read once from the "order_rider_site_step"
 * config value and cached in second.
 */
package ph.com.TelbeBex.www.business.order.rider

import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.utils.MathUtil

open class OrderRiderViewModel : BaseViewModel() {
    var second :Long=0L
    fun riderSecond():Long{
        if (second==0L){
            GlobalUtil.getInstance().appInfoBean?.configMap?.let {
                second=MathUtil.parseLong(it["order_rider_site_step"])
            }
            // A missing config or a parsed value of 0 falls back to 30.
            if (second==0L) second=30
        }
        return second
    }
}

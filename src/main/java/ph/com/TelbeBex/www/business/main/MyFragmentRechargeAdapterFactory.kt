/*
 * Supplies a RechargeAdapter built with 96dp converted to pixels for the current display.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.recharge.RechargeAdapter
import ph.com.TelbeBex.www.utils.DisplayUtil

internal object MyFragmentRechargeAdapterFactory : () -> RechargeAdapter {
    override fun invoke(): RechargeAdapter = RechargeAdapter(DisplayUtil.dp2px(96F))
}

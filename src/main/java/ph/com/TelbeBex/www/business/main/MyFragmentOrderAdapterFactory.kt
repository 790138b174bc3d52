/*
 * Supplies a MyActionAdapter built with 36dp converted to pixels for the current display.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.my.MyActionAdapter
import ph.com.TelbeBex.www.utils.DisplayUtil

internal object MyFragmentOrderAdapterFactory : () -> MyActionAdapter {
    override fun invoke(): MyActionAdapter = MyActionAdapter(DisplayUtil.dp2px(36F))
}

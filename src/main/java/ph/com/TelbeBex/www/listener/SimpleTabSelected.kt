/*
 * A tab selection listener with empty bodies for all three callbacks, so a subclass overrides only
 * the ones it needs.
 */
package ph.com.TelbeBex.www.listener

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout选中监听空实现，按需重写
 */
open class SimpleTabSelected : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

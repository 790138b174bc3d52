/*
 * Builds an order list screen with seven tabs, each backed by an OrderListFragment created for one
 * status code, and opens on the tab index passed in the intent. onInit calls initTab first, which
 * fills the adapter, wires the pager, restyles tab titles and icons on selection and attaches a
 * TabLayoutMediator whose OrderTabConfig inflates each tab view; only then do tabs exist to
 * select.
 */
package ph.com.TelbeBex.www.business.order

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseTabAdapter
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.databinding.ActivityOrderBinding
import ph.com.TelbeBex.www.databinding.TabItemOrderBinding
import ph.com.TelbeBex.www.listener.SimpleTabSelected

class OrderActivity : BaseActivity<ActivityOrderBinding>() {

    /**
     * Lazy, so it is created on first use inside initTab, after the activity exists.
     */
    private val orderTabAdapter by lazy {
        BaseTabAdapter<OrderListFragment>(this)
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Defaults to 0, the first tab, when the extra is absent; an index outside 0..6 makes
        // getTabAt return null, so no tab is selected explicitly.
        val index = intent.getIntExtra("extra_index", 0)
        initTab()
        binding.tabLayout.getTabAt(index)?.select()
    }

    private fun initTab() {
        val titles = arrayListOf(
            R.string.order_list_all,
            R.string.order_list_in_group,
            R.string.order_list_to_delivered,
            R.string.order_list_in_delivery,
            R.string.order_list_pre_pay,
            R.string.order_list_ended,
            R.string.order_list_cancel
        )
        // Order status codes, one per tab, in the same order as the titles
        val tabs = arrayListOf(0, 2, 20, 30, 10, 40, 50)
        val fragmentList = ArrayList<OrderListFragment>()
        for (tab in tabs) {
            fragmentList.add(OrderListFragment.getInstance(tab))
        }
        orderTabAdapter.setData(fragmentList)
        // Keeps every other page alive: with 7 fragments the limit is 6, and the floor of 1 keeps
        // the value valid when there are one or no fragments.
        binding.viewPager.offscreenPageLimit = Math.max(fragmentList.size - 1, 1)
        binding.viewPager.adapter = orderTabAdapter
        binding.tabLayout.addOnTabSelectedListener(object : SimpleTabSelected() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.view.findViewById<TextView>(R.id.title)
                    ?.setTextColor(ContextCompat.getColor(this@OrderActivity, R.color.color_ff3333))
                tab.view.findViewById<TextView>(R.id.title)?.typeface = Typeface.DEFAULT_BOLD
                tab.view.findViewById<View>(R.id.icon)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.findViewById<TextView>(R.id.title)
                    ?.setTextColor(ContextCompat.getColor(this@OrderActivity, R.color.color_666666))
                tab.view.findViewById<TextView>(R.id.title)?.typeface = Typeface.DEFAULT
                tab.view.findViewById<View>(R.id.icon)?.visibility = View.GONE
            }
        })
        // autoRefresh is false, so tabs are not rebuilt if the adapter's data changes later;
        // smoothScroll is true for page changes from tab clicks.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false,
            true,
            OrderTabConfig(titles)
        ).attach()
    }

    private class OrderTabConfig(val titles: List<Int>) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val binding = TabItemOrderBinding.inflate(
                LayoutInflater.from(tab.view.context),
                tab.parent as ViewGroup?,
                false
            )
            tab.customView = binding.root
            // titles must have at least as many entries as there are pages, or this index throws.
            binding.title.setText(titles[position])
        }

    }
}

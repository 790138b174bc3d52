/*
 * Shows the user's express orders as six tabbed lists, each a ExpressOrderListFragment built from
 * one state value and shown in a ViewPager2 tied to a TabLayout. onInit registers the share result
 * launcher, builds the tabs and then selects the tab whose index came in the "extra_index" extra.
 * The action bar's right button opens a share dialog that is built once and reused. That dialog
 * needs shareLauncher, so onInit has to run before rightClick.
 */
package ph.com.TelbeBex.www.business.express.order

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseTabAdapter
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.business.share.ShareDialog
import ph.com.TelbeBex.www.business.share.ShareInfo
import ph.com.TelbeBex.www.business.share.ShareUtil
import ph.com.TelbeBex.www.databinding.ActivityOrderBinding
import ph.com.TelbeBex.www.databinding.TabItemOrderBinding
import ph.com.TelbeBex.www.listener.SimpleTabSelected
import ph.com.TelbeBex.www.utils.ContextUtil

class ExpressOrderActivity : BaseActivity<ActivityOrderBinding>() {

    /**
     * Lazy, so the adapter is only created when initTab first uses it.
     */
    private val orderTabAdapter: BaseTabAdapter<ExpressOrderListFragment> by lazy {
        BaseTabAdapter(this)
    }

    private lateinit var shareLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until the first right-button click builds it; later clicks show the same instance.
     */
    private var shareDialog: ShareDialog? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.express_order_title)
        topActionBar?.showButtonImage(R.drawable.ic_goods_detail_share, 5)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The callback hides the loading shown by the dialog's share listener and returns whether
        // the result equals "ShareSuccess".
        shareLauncher = ShareUtil.shareRegister(this) {
            hideLoading()
            it.result == "ShareSuccess"
        }
        // The index defaults to 0, the first tab. An index outside 0..5 makes getTabAt return
        // null, so no tab is selected.
        val initIndex = intent.getIntExtra("extra_index", 0)
        initTab()
        // This has to come after initTab, because the tabs exist only once the mediator has
        // attached.
        binding.tabLayout.getTabAt(initIndex)?.select()
    }

    override fun rightClick() {
        if (shareDialog == null) {
            shareDialog =
                ShareDialog.Builder(this)
                    .setListener {
                        showLoading()
                        ShareInfo.shareExpressInfo()
                    }
                    .setLauncherListener { shareLauncher }
                    .build()
        }
        ContextUtil.safeShowDialog(shareDialog, this)

    }

    /**
     * Titles and state values are parallel lists of six. Tab position n gets title n and the
     * fragment for state n, so adding a tab means adding to both lists.
     */
    private fun initTab() {

        val tabTitle = arrayListOf(
            R.string.order_list_all,
            R.string.express_order_list_premium_to_pay,
            R.string.express_order_list_in_transit,
            R.string.express_order_list_freight_to_pay,
            R.string.express_order_list_in_delivery,
            R.string.order_list_ended
        )
        // Order type filter for each tab, in the same order as the titles
        val stateList = arrayListOf(0, 10, 20, 30, 40, 50)

        val fragmentList = arrayListOf<ExpressOrderListFragment>()
        stateList.forEach {
            fragmentList.add(ExpressOrderListFragment.getInstance(it))
        }

        orderTabAdapter.setData(fragmentList)

        // With six fragments this gives 5, which keeps every page alive. The max keeps the value
        // at 1 or more when there is a single fragment, because ViewPager2 rejects 0.
        binding.viewPager.setOffscreenPageLimit(Math.max(fragmentList.size - 1, 1))
        binding.viewPager.adapter = orderTabAdapter

        // Registered before the mediator fills the tabs, so the select() in onInit also gets the
        // highlighted style.
        binding.tabLayout.addOnTabSelectedListener(object : SimpleTabSelected() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // R.id.title and R.id.icon are found in the custom view that OrderTabConfig
                // inflates, hence the null-safe calls.
                tab.view.findViewById<TextView>(R.id.title)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            this@ExpressOrderActivity,
                            R.color.color_ff3333
                        )
                    )
                tab.view.findViewById<TextView>(R.id.title)?.typeface = Typeface.DEFAULT_BOLD
                tab.view.findViewById<View>(R.id.icon)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.findViewById<TextView>(R.id.title)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            this@ExpressOrderActivity,
                            R.color.color_666666
                        )
                    )
                tab.view.findViewById<TextView>(R.id.title)?.typeface = Typeface.DEFAULT
                tab.view.findViewById<View>(R.id.icon)?.visibility = View.GONE
            }
        })

        // autoRefresh is false, so tabs are not rebuilt when the adapter's data changes.
        // smoothScroll is true for tab clicks.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false,
            true,
            OrderTabConfig(tabTitle)
        )
            .attach()
    }

    /**
     * Gives each tab an inflated custom view and sets its title from the resource id at that
     * position.
     */
    private class OrderTabConfig(val titles: List<Int>) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val binding = TabItemOrderBinding.inflate(
                LayoutInflater.from(tab.view.context),
                tab.parent as ViewGroup?, false
            )
            tab.customView = binding.root
            binding.title.setText(titles[position])
        }
    }
}

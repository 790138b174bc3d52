/*
 * Hosts the app's four main tabs (home, classify, cart, my) as fragments in a ViewPager2 joined to
 * a TabLayout, and keeps the cart tab's badge in sync with CartUtil and with login and logout
 * events. Selecting a tab plays a one-shot GIF in its icon; when the GIF finishes, or the tab is
 * unselected, the static selector icon comes back. The class also shows an update dialog when the
 * global app info reports a new version, restores the selected tab from saved state or a new
 * intent, and requires a second back press within two seconds to exit.
 */
package ph.com.TelbeBex.www.business.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlin.math.max

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseTabAdapter
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.model.VersionBean
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityMainBinding
import ph.com.TelbeBex.www.databinding.TabItemMainBinding
import ph.com.TelbeBex.www.listener.SimpleRequestListener
import ph.com.TelbeBex.www.listener.SimpleTabSelected
import ph.com.TelbeBex.www.utils.AppUtils
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.MathUtil
import ph.com.TelbeBex.www.utils.common.AddCartUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.view.dialog.UpdateDialog

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Tab positions; they must match the order of the fragments, icons, titles and GIFs built in
     * initTab.
     */
    companion object {
        //        首页
        const val homePos = 0
        //        分类
        const val classifyPos = 1
        //        购物车
        const val cartPos = 2
        //        我
        const val myPos = 3
    }

    private val adapter by lazy { BaseTabAdapter<BaseFragment<*>>(this) }

    var mExitTime: Long = 0
    private var cartNum: TextView? = null
    /**
     * Key passed to CartUtil for the count and observer, and to CartFragment, so the badge and the
     * cart page read the same cart.
     */
    private val cartType = 10

    private val contractService by lazy { ContractServiceUtil(this) }

    lateinit var tabIcons: IntArray
    lateinit var tabTitles: Array<String>
    lateinit var tabGif: IntArray
    /**
     * One slot per tab; it remembers the last GIF drawable that had its callback registered, so
     * the callback is not added again for the same drawable.
     */
    lateinit var tabGifDrawable: Array<GifDrawable?>

    private var lastShowVersion: String? = null
    private var updateDialog: UpdateDialog? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * initTab must run before the first setCartNum, because cartNum is only assigned while the
     * mediator configures the cart tab; before that, setCartNum does nothing.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        statusBarUtil.changeDark(true)
        setClick(binding.onlineService)
        initTab(savedInstanceState)
        setCartNum(CartUtil.instance.cartNum(cartType))
        CartUtil.instance.observerCartNum(cartType, this) {
            setCartNum(it)
        }
        LiveEventBus.get(UserEvent::class.java).observe(this) {
            userEvent(it)
        }
        GlobalUtil.instance.appInfoLiveData.observe(this) {
            if (it) {
                GlobalUtil.instance.appInfoBean?.version?.let {
                    showUpdate(it)
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.onlineService -> {
                contractService.contactService()
            }
        }
    }

    /**
     * Zero or a negative count hides the badge; for example, 3 shows "3".
     */
    private fun setCartNum(num: Int) {
        cartNum?.run {
            visibility = if (num > 0) View.VISIBLE else View.GONE
            text = num.toString()
        }
    }

    private fun userEvent(event: UserEvent?) {
        when (event?.tag) {
            "LoginEvent" -> {
                setCartNum(CartUtil.instance.cartNum(cartType))
            }

            "LogoutEvent" -> {
                // After logout the badge is cleared locally rather than asking CartUtil.
                setCartNum(0)
            }
        }
    }

    private fun initTab(savedInstanceState: Bundle?) {
        tabIcons = intArrayOf(
            R.drawable.selector_tab_main_home,
            R.drawable.selector_tab_main_classify,
            R.drawable.selector_tab_main_cart,
            R.drawable.selector_tab_main_my,
        )
        tabTitles = resources.getStringArray(R.array.main_tab_title)
        tabGif = intArrayOf(
            R.drawable.ic_tab_main_home_gif,
            R.drawable.ic_tab_main_classify_gif,
            R.drawable.ic_tab_main_cart_gif,
            R.drawable.ic_tab_main_my_gif
        )
        // The size of 4 must equal the number of tabs, or GifRequest would index out of range.
        tabGifDrawable = arrayOfNulls(4)

        val fragments = mutableListOf<BaseFragment<*>>().apply {
            add(HomeFragment())
            add(ClassifyFragment())
            add(CartFragment.getInstance(cartType))
            add(MyFragment())
        }
        adapter.setData(fragments)
        //    预加载数量
        binding.viewPager.offscreenPageLimit = max(fragments.size - 1, 1)
        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false

        // Clearing first prevents a second copy of tabSelected from being added if this runs
        // again.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(tabSelected)
        // The mediator builds one tab per adapter page through MainTabConfig, so tab views and
        // cartNum exist only after attach.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, MainTabConfig()).attach()

        if (savedInstanceState != null) {
            // -1 stands for "no saved index" and is dropped by the range check in setIndex.
            setIndex(savedInstanceState.getInt("extra_index", -1))
        }

        // Deferred until the tab layout has been laid out, and skipped if the activity is no
        // longer alive; it hands the cart tab's icon view to setAddCartUtil.
        binding.tabLayout.post {
            if (isAlive()) {
                binding.tabLayout.getTabAt(cartPos)?.let { tab ->
                    setAddCartUtil(AddCartUtil(findTabIcon(tab)))
                }
            }
        }
    }

    val mainQueueTrigger = MainQueueTrigger()

    private val tabSelected = object : SimpleTabSelected() {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // mainQueueTrigger is told the new position on every selection, before the icon
            // changes.
            mainQueueTrigger.setCurrentIndex(tab.position)
            findTabIcon(tab)?.let { icon ->
                GlideApp.with(icon).asGif().load(tabGif[tab.position]).addListener(GifRequest(tab.position)).into(icon)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabIcon(tab)
        }
    }

    /**
     * Runs when Glide has decoded the GIF. It registers GifCallback and sets a loop count of 1
     * only when the drawable differs from the one stored for that position. Returning false lets
     * Glide still set the drawable into the icon view.
     */
    private inner class GifRequest(val position: Int) : SimpleRequestListener<GifDrawable>() {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                if (tabGifDrawable[position] == null || tabGifDrawable[position] != resource) {
                    tabGifDrawable[position] = resource
                    resource.registerAnimationCallback(GifCallback(position))
                    resource.setLoopCount(1)
                }
            }
            return false
        }
    }

    // Restores the static tab icon once the one-shot GIF has finished playing
    private inner class GifCallback(val position: Int) : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // The check stops a GIF that ends late from overwriting the icon of a tab the user has
            // already left; onTabUnselected has restored that icon.
            if (binding.tabLayout.selectedTabPosition == position) {
                setTabIcon(binding.tabLayout.getTabAt(position))
            }
            super.onAnimationEnd(drawable)
        }
    }

    private inner class MainTabConfig : TabLayoutMediator.TabConfigurationStrategy {

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // Each tab gets its own inflated layout; the local binding shadows the activity's
            // binding here.
            val binding = TabItemMainBinding.inflate(layoutInflater)
            tab.customView = binding.root
            binding.tabTitle.text = tabTitles[position]
            binding.tabIcon.setImageResource(tabIcons[position])
            if (position == cartPos) {
                // Only the cart tab has a badge view, so this is the one place cartNum is set.
                cartNum = binding.cartNum
                setCartNum(CartUtil.instance.cartNum(cartType))
            }
        }
    }

    private fun findTabIcon(tab: TabLayout.Tab): ImageView? {
        val view = tab.customView
        return view?.findViewById(R.id.tabIcon)
    }

    private fun setTabIcon(tab: TabLayout.Tab?) {
        tab?.run {
            findTabIcon(tab)?.run {
                setImageResource(tabIcons[tab.position])
            }
        }
    }

    private fun showUpdate(version: VersionBean) {
        // The dialog is considered only when configMap is null or
        // AppUtils.isAuditVersion(configMap) returns false; updateType 0 never shows it.
        GlobalUtil.instance.appInfoBean?.configMap.let {
            val isAuditVersion = if (it != null) !AppUtils.isAuditVersion(it) else true
            if (version.updateType == 0) {
                return
            }
            if (isAuditVersion && lastShowVersion != version.version) {
                // The version is recorded before the floor check, so a version that fails the
                // check is not evaluated again.
                lastShowVersion = version.version
//                降级过版本不显示升级提示：版本号逐段按数字比较
                val parts = version.version.toString().split(".").map { MathUtil.parseInt(it) }
                // Compares segment by segment against 2.2.0 and keeps the first non-zero
                // difference. For "2.3.1" the diffs are 0, 1, so it is 1 and the dialog shows. For
                // "2.1.9" the result is -1, and for "2.2" padded to 2, 2, 0 it is null; both
                // return.
                val diff = listOf(2, 2, 0).zip(parts + listOf(0, 0, 0)) { floor, part -> part - floor }.firstOrNull { it != 0 }
                if (diff == null || diff < 0) {
                    return
                }
                // One dialog is built and reused; later versions only replace its content.
                if (updateDialog == null) {
                    updateDialog = UpdateDialog.Builder(this).setListener {
                        if (it) {
                            if (!TextUtils.isEmpty(version.fileUrl)) { //                            浏览器下载
                                // If a file URL opens in the browser, the market is skipped;
                                // otherwise the market is the fallback.
                                if (NavigatorUtil.openBrowser(this, version.fileUrl!!)) {
                                    return@setListener
                                }
                            }
                            NavigatorUtil.openMarket(this)
                        }
                    }.setContent(version.upInfo).build()
                } else {
                    updateDialog!!.setContent(version.upInfo)
                }
                updateDialog!!.setCanceledOnTouchOutside(false)
                when (version.updateType) {
                    10 -> {
                        updateDialog!!.setCancelable(false)
                        updateDialog!!.setIsForce(false)
                    }

                    20 -> {
                        updateDialog!!.setCancelable(true)
                        updateDialog!!.setIsForce(true)
                    }
                }
                ContextUtil.safeShowDialog(updateDialog, this)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets intentIndex read the extra from the new intent instead
        // of the launching one.
        this.intent = intent
        setIndex(intentIndex())
    }

    private fun intentIndex(): Int {
        return intent.getIntExtra("extra_index", -1)
    }

    private fun setIndex(index: Int) {
        // Indexes outside the tab range, including the -1 default, are ignored.
        if (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.run {
                select()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that intents use, so initTab can restore it through setIndex.
        outState.putInt("extra_index", binding.viewPager.currentItem)
    }

    override fun onBackPressed() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The first press shows a toast and starts a 2000 ms window. A second press within it
        // exits; for example, presses at 5000 and 6500 exit. elapsedRealtime is used, so changes
        // to the wall clock do not affect the window.
        if (elapsedRealtime - mExitTime > 2000) {
            toast(R.string.main_exit_tips)
            mExitTime = elapsedRealtime
        } else {
            super.onBackPressed()
        }
    }

    override fun statusBarOnlyFullscreen(): Boolean {
        return true
    }

    /**
     * Returns false; initTab installs an AddCartUtil built on the cart tab's icon instead.
     */
    override fun autoAddCartInit(): Boolean {
        return false
    }
}

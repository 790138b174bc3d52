/*
 * Builds the home screen from a HomeBean loaded by HomeViewModel: banner, icon grid, quick links,
 * module list and category tabs, plus the city, search-hint and announcement header. onInit wires
 * the adapters and observers; reloadData asks the view model to refresh, and homeLiveData feeds
 * initData, which fills each section, starts or cancels the flash-sale ticker, and either relabels
 * the current tabs or rebuilds them. City data from GlobalUtil drives setAppInfo and setCity; when
 * no city is set, a chooser dialog is queued on MainActivity's dialog queue, either at once or
 * later in onResume. The showAct flag is saved across instance state so the promotion pop-up is
 * requested only until it has been queued or reported empty.
 */
package ph.com.TelbeBex.www.business.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseTabAdapter
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.goods.GroupSubmitUtil
import ph.com.TelbeBex.www.business.main.choose.ChooseAddressActivity
import ph.com.TelbeBex.www.business.main.choose.ChooseCityDialog
import ph.com.TelbeBex.www.business.main.home.HomeBannerAdapter
import ph.com.TelbeBex.www.business.main.home.HomeFastAdapter
import ph.com.TelbeBex.www.business.main.home.HomeFollowWechatDialog
import ph.com.TelbeBex.www.business.main.home.HomeIconAdapter
import ph.com.TelbeBex.www.business.main.home.HomeModuleAdapter
import ph.com.TelbeBex.www.business.main.home.HomeViewModel
import ph.com.TelbeBex.www.business.main.home.cate.HomeCateFragment
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBean
import ph.com.TelbeBex.www.business.main.home.model.HomeCateBean
import ph.com.TelbeBex.www.business.main.home.view.ActivityDialog
import ph.com.TelbeBex.www.business.search.SearchActivity
import ph.com.TelbeBex.www.databinding.FragmentMainHomeBinding
import ph.com.TelbeBex.www.databinding.TabItemHomeBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.PaintUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.file.SaveImageUtil
import ph.com.TelbeBex.www.utils.queue.DialogQueueTrigger

class HomeFragment : BaseFragment<FragmentMainHomeBinding>() {
    private val homeBannerAdapter by lazy { HomeBannerAdapter() }
    private val homeIconAdapter by lazy { HomeIconAdapter() }
    private val homeFastAdapter by lazy { HomeFastAdapter() }

    private val homeModuleAdapter by lazy { HomeModuleAdapter(lifecycle) }
    /**
     * Last loaded home data; null means nothing has loaded yet, which decides the failed load
     * state, full-screen error versus toast, and the retry in onResume.
     */
    private var bean: HomeBean? = null

    private lateinit var saveUtil: SaveImageUtil
    private var followWechatDialog: HomeFollowWechatDialog? = null

    /**
     * The mediator and tab listener are kept so initTab can detach the old ones before attaching
     * new ones, instead of stacking them.
     */
    private val homeTabAdapter by lazy { BaseTabAdapter<HomeCateFragment>(this) }
    private var tabSelectedListener: HomeFragmentTabSelectedListener? = null
    private var tabMediator: TabLayoutMediator? = null

    private lateinit var groupSubmitUtil: GroupSubmitUtil
    private val contractService by lazy { ContractServiceUtil(this) }

    private val mViewModel by viewModels<HomeViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainHomeBinding {
        return FragmentMainHomeBinding.inflate(inflater, container, false)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        if(savedInstanceState != null) {
            // A saved state without the key falls back to true, so the pop-up is requested again.
            showAct = savedInstanceState.getBoolean(EXTRA_BOOLEAN, true)
        }

        // Loading is shown by the follow dialog's download listener and hidden here; the callback
        // flag only picks the success or failure toast.
        saveUtil = SaveImageUtil(this) { isAlive ->
            hideLoading()
            if (isAlive) toast(R.string.home_dialog_follow_wechat_download_success)
            else toast(R.string.string_save_failed)
        }

        groupSubmitUtil = GroupSubmitUtil(fragment = this)

        setAppInfo()
        setKeyword()
        listenerObserver()
        setClick(binding.homeHourUp, binding.cityLayout, binding.cityLocation, binding.cityName, binding.cityMore, binding.homeSearch, binding.announcementFollowWechat)

        // Swipe refresh is allowed only while the app bar is fully expanded (offset 0); once
        // collapsed the offset is negative and a downward drag scrolls the bar instead.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        }

        binding.banner.addBannerLifecycleObserver(this)
        //指示器
        binding.banner.setIndicator(RectangleIndicator(requireContext()))
        binding.banner.adapter = homeBannerAdapter
        binding.banner.setOnBannerListener(OnBannerListener<HomeBannerBean> { data, position ->
            data.onBannerClick(requireContext(), contractService)
        })

        binding.iconRecyclerView.adapter = homeIconAdapter
        // peek may return null for a position with no item, in which case the click does nothing.
        homeFastAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.peek(position)?.onBannerClick(requireContext(), contractService)
        }
        binding.fastRecyclerView.adapter = homeFastAdapter

        // Only the seeMore child is handled, and only module types 40 (group), 20 (flash sale) and
        // 10 (special offer) open a page; a type-30 module, for example, is ignored.
        homeModuleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = homeModuleAdapter.peek(position)
            if (bean != null && view.id == R.id.seeMore) {
                //更多
                when (bean.moduleType) {
                    40 -> NavigatorUtil.openGroup(requireContext(), bean.id, bean.titleZh, bean.titleEn)
                    20 -> NavigatorUtil.openFlashSale(requireContext(), bean.id, bean.titleZh, bean.titleEn)
                    10 -> NavigatorUtil.openSpecialOffer(requireContext(), bean.id, bean.titleZh, bean.titleEn)
                }
            }
        }
        // The pair's two values go to addCart; the result comes back on addLiveData, handled by
        // HomeFragmentAddCartObserver.
        homeModuleAdapter.addCartListener = androidx.core.util.Consumer {
            mViewModel.addCart(it.first, it.second)
        }
        homeModuleAdapter.addGroupListener = androidx.core.util.Consumer {
            // Group purchases go through groupSubmitUtil, whose observers are set up at the start
            // of listenerObserver.
            groupSubmitUtil.groupCheckGo(it)
        }
        binding.moduleRecyclerView.adapter = homeModuleAdapter

        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    /**
     * Does nothing when app info is not loaded yet; it runs again on every cityLiveData emission,
     * so the announcement and city name follow updates.
     */
    private fun setAppInfo() {
        val bean = GlobalUtil.instance.appInfoBean
        if (bean != null) {
            setAnnouncement(bean.configMap?.get("home_note_info"))
            // cityBean must be set before setCity reads it.
            this.cityBean = bean.defCity
            setCity()
        }
    }

    private fun setAnnouncement(note: String?) {
        if (TextUtils.isEmpty(note)) {
            binding.announcementLayout.isVisible = false
        } else {
            binding.announcementLayout.isVisible = true
            binding.announcementText.text = note
            // post waits until the text view has been measured; the marquee is turned on only when
            // the text is wider than the view, e.g. 500 px of text in a 320 px view. isAlive
            // guards against the runnable running after the view is gone.
            binding.announcementText.post {
                if (isAlive()) {
                    binding.announcementText.changeMarquee(PaintUtil.measureLength(binding.announcementText, note) > binding.announcementText.measuredWidth)
                }
            }
        }
    }

    private var cityBean: CityBean? = null
    private fun setCity() {
        binding.cityName.text = cityBean?.name
        // Three cases: a city is set, giving false; no city while the fragment is showing, so the
        // chooser is shown now if the list is loaded and the flag is false; no city while hidden,
        // giving true so onResume shows it later.
        tryShowChooseCity = cityBean == null && if (isShow) {
            if (GlobalUtil.instance.hasCityList()) {
                //选择地点
                showChooseCity(GlobalUtil.instance.cityList!!)
            }
            false
        } else {
            true
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // All five city views lead to the same address screen, and only after the login check
            // passes.
            R.id.homeHourUp, R.id.cityLayout, R.id.cityLocation, R.id.cityName, R.id.cityMore -> {
                if (NavigatorUtil.checkLogin(requireContext())) {
                    //选择地址
                    NavigatorUtil.openActivity(requireContext(), ChooseAddressActivity::class.java)
                }
            }
            R.id.homeSearch -> {
                //搜索
                NavigatorUtil.openActivity(requireContext(), SearchActivity::class.java)
            }
            R.id.announcementFollowWechat -> {
                showFollowWechat()
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun listenerObserver() {
        groupSubmitUtil.initObserver()

        mViewModel.homeLiveData.observe(viewLifecycleOwner, object : StateObserver<HomeBean>() {
            override fun onDataChange(data: HomeBean) {
                initData(data)
            }

            override fun onError(e: CustomException) {
                showError(e)
            }

            // The spinner always stops; the failed state is shown only when no data was ever
            // loaded, so a failed refresh after a success keeps the old content.
            override fun onFinish() {
                binding.refreshLayout.isRefreshing = false

                if (bean == null) {
                    //加载错误
                    loadState().loadFailed()
                } else {
                    loadState().loadSuccess()
                }
            }
        })
        mViewModel.tickerLiveData.observe(viewLifecycleOwner) {
            // Each ticker emission updates the countdowns in the module list.
            homeModuleAdapter.timeChange()
        }
        mViewModel.addLiveData.observe(viewLifecycleOwner, HomeFragmentAddCartObserver())

        // The header is refreshed first, then the home data is reloaded only when the emitted
        // value is true.
        GlobalUtil.instance.cityLiveData.observe(viewLifecycleOwner) {
            //先刷新信息 再刷新数据
            this.setAppInfo()

            if (it) reloadData()
        }

        GlobalUtil.instance.appInfoLiveData.observe(viewLifecycleOwner) {
            setKeyword()
        }
        mViewModel.switchLiveData.observe(viewLifecycleOwner, object : StateObserver<CityBean>() {
            override fun onDataChange(data: CityBean) {
                hideLoading()

                // A successful city switch is pushed to GlobalUtil rather than applied here.
                GlobalUtil.instance.updateCity(data)
            }

            override fun toastResultMsg() = true
            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                hideLoading()
            }
        })

        mViewModel.keywordLiveData.observe(viewLifecycleOwner) {
            binding.homeSearch.text = it
        }
        mViewModel.popLiveData.observe(viewLifecycleOwner, object : StateObserver<HomeBannerBean>() {
            override fun onDataChange(data: HomeBannerBean) {
                showAct(data)
            }

            override fun onDataEmpty() {//没数据设为false
                // With no pop-up data the flag is cleared, so later refreshes pass false to
                // refreshData.
                showAct = false
            }
        })
    }

    /**
     * A single keyword is shown as the whole config value; two or more are rotated by the view
     * model and arrive on keywordLiveData; an empty split leaves the hint unchanged.
     */
    private fun setKeyword() {
        GlobalUtil.instance.appInfoBean?.configMap?.get("search_fast_word")?.also {
            val list = StringUtil.splitKeyword(it)
            if (list.isNotEmpty()) {
                if (list.size > 1) mViewModel.keywordTick(list)
                else binding.homeSearch.text = it
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        loadState().startLoad()
        binding.refreshLayout.isRefreshing = true

        // showAct tells the view model whether to request the promotion pop-up with this refresh.
        mViewModel.refreshData(showAct)
    }

    /**
     * With no data the base error view replaces the page and the countdown stops; with data
     * already shown the content stays and only a toast appears.
     */
    override fun showError(e: CustomException) {
        if (bean == null) {
            super.showError(e)
            mViewModel.cancelTicker()
        } else {
            toast(e.displayMessage)
        }
    }

    /**
     * Each section is hidden when its list is null or empty, and filled only when it has items.
     */
    private fun initData(data: HomeBean) {
        this.bean = data

        val hasBanner = data.bannerList?.isNotEmpty() == true
        binding.banner.isVisible = hasBanner
        if (hasBanner) {
            binding.banner.setDatas(data.bannerList!!)
        }

        // Icons come from the view model rather than from data, so this row is always visible.
        homeIconAdapter.submitData(lifecycle, mViewModel.getIcon())
        binding.iconRecyclerView.isVisible = true

        val hasFast = data.fastList?.isNotEmpty() == true
        binding.fastRecyclerView.isVisible = hasFast
        if (hasFast) homeFastAdapter.setData(lifecycle, data.fastList!!)
        val hasModule = data.moduleList?.isNotEmpty() == true
        binding.moduleRecyclerView.isVisible = hasModule

        //限时抢购倒计时
        var needAddTickerInFirst = 0L
        if (hasModule) {
            homeModuleAdapter.setData(lifecycle, data.moduleList!!)
            val bean = data.moduleList!!.firstOrNull { m -> m.moduleType == 20 }
            if (bean != null) {
                val time = GlobalUtil.instance.currentTime()
                if (bean.timeEnd > time) {
                    needAddTickerInFirst = Math.max(0, bean.timeEnd - time)
                }
            }
        }
        if (needAddTickerInFirst <= 0) {
            mViewModel.cancelTicker()
        } else {
            mViewModel.ticker(needAddTickerInFirst)
        }

        val hasCate = !data.cateList.isNullOrEmpty()
        binding.tabLayout.isVisible = hasCate
        binding.viewPager.isVisible = hasCate
        if (hasCate) {
            // Same tab count, e.g. 5 tabs and 5 categories: relabel in place. A different count,
            // e.g. 5 against 6: rebuild.
            var need = binding.tabLayout.tabCount != data.cateList!!.size

            if (!need) {
                //更新已有标签并刷新分类
                data.cateList!!.forEachIndexed { index, bean ->
                    binding.tabLayout.getTabAt(index)?.also {
                        // These ids are the views inflated by HomeTabConfig.
                        it.customView?.findViewById<TextView>(R.id.title)?.setText(bean.getTitle())
                        it.customView?.findViewById<TextView>(R.id.subTitle)?.setText(bean.getName())
                    }

                    // Only pages that have reached CREATED are given the new category id, so a
                    // page that was never created is not touched.
                    val fragment = homeTabAdapter.createFragment(index) as HomeCateFragment
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        fragment.refreshId(bean.id)
                    }
                }
            }
            if (need) {
                initTab()
            }
        }
    }

    /**
     * Relies on bean and its cateList being non-null, which initData ensures before calling. The
     * old mediator and listener are removed first.
     */
    private fun initTab() {
        tabMediator?.detach()
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        val data = ArrayList<HomeCateFragment>()

        bean!!.cateList!!.forEach {
            data.add(HomeCateFragment.getInstance(it.id))
        }
        homeTabAdapter.setData(data)
        // Keeps every page alive: 6 categories give a limit of 5. One category gives 1 rather than
        // 0, because ViewPager2 rejects 0.
        binding.viewPager.offscreenPageLimit = Math.max(data.size - 1, 1)
        binding.viewPager.adapter = homeTabAdapter

        tabSelectedListener = HomeFragmentTabSelectedListener().also { binding.tabLayout.addOnTabSelectedListener(it) }
        // autoRefresh is false, so the tabs are not rebuilt when the adapter changes; rebuilding
        // happens only through initTab.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, false, true, HomeTabConfig(bean!!.cateList!!)).also { it.attach() }
    }

    /**
     * Inflates a custom view for each tab holding the category title and name; initData's relabel
     * path looks up the same title and subTitle views.
     */
    private class HomeTabConfig(val cateList: List<HomeCateBean>) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val view = TabItemHomeBinding.inflate(LayoutInflater.from(tab.view.context), tab.parent as ViewGroup, false)
            tab.customView = view.root
            val data = cateList[position]
            view.title.text = data.getTitle()
            view.subTitle.text = data.getName()
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries the first load whenever the fragment resumes with no data and the load state
        // allows it.
        if (bean == null && loadState().canLoad()) reloadData()

        // A chooser deferred by setCity is shown here if the city list exists; otherwise loading
        // all info is started so the list can arrive.
        if (tryShowChooseCity) {
            if (GlobalUtil.instance.hasCityList()) {
                //选择地点
                showChooseCity(GlobalUtil.instance.cityList!!)
            } else {
                //加载数据 触发地点加载
                GlobalUtil.instance.loadAllInfo()
            }
        }
    }

    private var tryShowChooseCity = false

    private var chooseDialog: ChooseCityDialog? = null
    /**
     * Set on the first enqueue and never cleared in this class, so the chooser is queued at most
     * once per fragment instance.
     */
    private var chooseAddTrigger = false
    private fun showChooseCity(data: List<CityBean>) {
        if (chooseAddTrigger) {
            return
        }

        if (chooseDialog == null) {
            // Built once with the first list given; later calls reuse it. Confirming shows loading
            // and switches the city, with the result arriving on switchLiveData.
            chooseDialog = ChooseCityDialog.Builder(requireContext(), data).setConfirmListener {
                showLoading()
                //刷新地址
                mViewModel.switchAddress(null, it.id)
            }.build()
            // The queue may show the dialog after this fragment is hidden; it then closes itself.
            chooseDialog!!.setOnShowListener {
                if (!isShow) it.dismiss()
            }
        }

        // The deferred request is consumed here, so onResume does not queue the chooser again.
        tryShowChooseCity = false
        //加入
        chooseAddTrigger = true

        getMainQueueTrigger()?.add(DialogQueueTrigger(chooseDialog, MainQueueTrigger.PriorityChooseCity), 0)
    }

    /**
     * When the host is not MainActivity this returns null, and neither the chooser nor the pop-up
     * is queued.
     */
    private fun getMainQueueTrigger(): MainQueueTrigger? {
        return if (activity is MainActivity) {
            (activity as MainActivity).mainQueueTrigger
        } else {
            null
        }
    }

    private fun showFollowWechat() {
        // Built once; its download button saves the QR drawable through saveUtil, whose callback
        // in onInit gives the toast.
        if (followWechatDialog == null) {
            followWechatDialog = HomeFollowWechatDialog.Builder(requireContext())
                .setListener {
                    showLoading()
                    saveUtil.saveRes("freshQrCode.jpg", R.drawable.ic_home_wechat_qrcode)
                }.build()
            followWechatDialog!!.setOnShowListener {
                if (!isShow) it.dismiss()
            }
        }

        ContextUtil.safeShowDialog(followWechatDialog, requireContext())
    }

    private var actDialog: ActivityDialog? = null
    private var showAct = true
    private fun showAct(bean: HomeBannerBean) {
        // Built only with the first bean; later beans reuse that dialog. It shares the chooser's
        // queue priority.
        if (actDialog == null) {
            actDialog = ActivityDialog.Builder(requireContext()).withBean(bean).setContractService(contractService).build()
        }
        getMainQueueTrigger()?.add(DialogQueueTrigger(actDialog, MainQueueTrigger.PriorityChooseCity), 0)
        // Cleared once queued, so later refreshes stop requesting the pop-up.
        showAct = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so a recreated fragment does not request a pop-up that was already shown or
        // reported empty.
        outState.putBoolean(EXTRA_BOOLEAN, showAct)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val EXTRA_BOOLEAN = "extra_boolean"
    }
}

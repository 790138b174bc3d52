/*
 * Builds the account tab, which shows the user's profile, balances, order shortcuts, service
 * entries and a recharge offer, and sends each tap to another screen, most of them behind a login
 * check. onInit wires up the clicks, adapters and observers, then starts a refresh that the
 * recharge-list observer ends. The current user is held in bean, which event-bus UserEvent
 * messages replace before setUserInfo redraws the header. App config from GlobalUtil decides
 * whether the notification, recharge and invite rows are shown, and its LiveData observer
 * recomputes them. A recharge goes from the dialog to the view model, then through submitLiveData
 * and PayUtil to the launcher's result.
 */
package ph.com.TelbeBex.www.business.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.address.AddressManagerActivity
import ph.com.TelbeBex.www.business.category.vitamin.VitaminActivity
import ph.com.TelbeBex.www.business.coupon.CouponsActivity
import ph.com.TelbeBex.www.business.customer.CustomerServiceActivity
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.income.MyIncomeActivity
import ph.com.TelbeBex.www.business.login.bind.BindPhoneActivity
import ph.com.TelbeBex.www.business.main.my.MyActionAdapter
import ph.com.TelbeBex.www.business.main.my.MyViewModel
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.services.OrderServiceActivity
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeRechargeDialog
import ph.com.TelbeBex.www.business.recharge.RechargeActivity
import ph.com.TelbeBex.www.business.recharge.RechargeAdapter
import ph.com.TelbeBex.www.business.recharge.RechargeBean
import ph.com.TelbeBex.www.business.recharge.record.RechargeRecordActivity
import ph.com.TelbeBex.www.business.setting.SettingActivity
import ph.com.TelbeBex.www.business.suggest.SuggestSubmitActivity
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.business.user.UserInfoActivity
import ph.com.TelbeBex.www.databinding.FragmentMainMyBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.AppUtils
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.recycler.CommonItemDecoration
import ph.com.TelbeBex.www.utils.user.UserUtil

//"我的"页面
class MyFragment : BaseFragment<FragmentMainMyBinding>() {
    /**
     * Invite link taken from the app config key "team_link"; when empty, setUserInfo hides the
     * invite row.
     */
    private var teamUrl: String? = null
    /**
     * Currently shown user, or null when logged out. It is set from UserUtil at init and
     * afterwards only by userEvent.
     */
    private var bean: UserBean? = null

    /**
     * Created on the first "recharge now" tap and reused afterwards, so its listener and balance
     * persist between showings.
     */
    private var rechargeDialog: PayTypeRechargeDialog? = null

    private lateinit var launcher: ActivityResultLauncher<Intent>

    private val rechargeAdapter: RechargeAdapter by lazy(MyFragmentRechargeAdapterFactory)
    private val orderAdapter: MyActionAdapter by lazy(MyFragmentOrderAdapterFactory)
    private val serviceAdapter: MyActionAdapter by lazy(MyFragmentServiceAdapterFactory)
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainMyBinding {
        return FragmentMainMyBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result launcher must be registered before the fragment reaches STARTED, so it is
        // created here rather than when a payment begins. The callback always clears the loading
        // shown by the recharge dialog, and reloads only when the result string is "PaySuccess".
        launcher = PayUtil.payRegister(this) {
            hideLoading()
            if (it == "PaySuccess") {
                reloadData()
            }
        }
    }

    /**
     * Lazy delegate, so it is only resolved on first use in onInit, after onCreate has run.
     */
    private val mViewModel: MyViewModel by viewModels()
    override fun onInit() {
        setClick(
            binding.avatar,
            binding.nickname,
            binding.phoneNum,
            binding.phoneTip,
            binding.loginReg,
            binding.coinLayout,
            binding.vitaminLayout,
            binding.notificationClose,
            binding.notificationOpen,
            binding.rechargeArrow,
            binding.rechargeCenter,
            binding.rechargeNow,
            binding.inviteNow,
            binding.orderArrow,
            binding.orderCenter,
            binding.income
        )
        // Runs before setUserInfo so that the invite row visibility computed there sees the link
        // already in the app config.
        setTeamUrl()

        //获取登录用户信息
        bean = UserUtil.getInstance().bean
        // With no cached user the header keeps its layout defaults until a LoginEvent arrives.
        if (bean != null) {
            //界面赋值;
            setUserInfo()
        }
        //注册事件(刷新用户信息) 用户资料的修改，重新登录等
        LiveEventBus.get(UserEvent::class.java).observe(viewLifecycleOwner) { userEvent(it) }

        // Grid positions map to order-list tab indices that are not in order. For example,
        // position 0 opens tab 4, positions 1 and 2 open tabs 2 and 3, and position 3 opens tab 5.
        // Position 4 is not a tab; it opens after-sales service once checkLogin returns true.
        orderAdapter.setOnItemClickListener { _, _, index ->
            when (index) {
                0 -> openOrderList(4)
                1, 2 -> openOrderList(index + 1)
                3 -> openOrderList(5)
                4 -> {
                    //客户服务
                    if (NavigatorUtil.checkLogin(requireContext())) {
                        NavigatorUtil.openActivity(requireContext(), OrderServiceActivity::class.java)
                    }
                }
            }
        }
        // A 1dp gap, including the left/right and top/bottom edges, so the order grid is framed on
        // every side.
        val itemDecoration1 = CommonItemDecoration.Builder().setDecoration(DisplayUtil.dp2px(1f))
            .setIncludeLR(true).setIncludeTB(true).build()
        // The list does not take part in nested scrolling with its parent, so the page scrolls as
        // a whole.
        binding.orderRecyclerView.setNestedScrollingEnabled(false)
        binding.orderRecyclerView.addItemDecoration(itemDecoration1)
        binding.orderRecyclerView.setAdapter(orderAdapter)

        // Dispatches on the item's name resource rather than its position, so reordering the
        // service list in the view model does not change where a tap leads. A null item at that
        // position is ignored.
        serviceAdapter.setOnItemClickListener { _, _, position ->
            val bean = serviceAdapter.peek(position)
            bean ?: return@setOnItemClickListener
            when (bean.nameResId) {
                R.string.my_service_vitamin_mall -> {//维生素商城
                    NavigatorUtil.openActivity(requireContext(), VitaminActivity::class.java)
                }
                R.string.my_service_help_and_service -> {//帮助与客服
                    NavigatorUtil.openActivity(requireContext(), CustomerServiceActivity::class.java)
                }
                R.string.my_service_coupons -> {//优惠券
                    // Here the navigation is passed to checkLogin as a block, instead of being
                    // gated on checkLogin's boolean result.
                    NavigatorUtil.checkLogin(requireContext()) {
                        NavigatorUtil.openActivity(requireContext(), CouponsActivity::class.java)
                    }
                }
                R.string.my_service_address_manage -> {//地址管理
                    NavigatorUtil.checkLogin(requireContext()) {
                        NavigatorUtil.openActivity(requireContext(), AddressManagerActivity::class.java)
                    }
                }
                R.string.my_service_my_suggest -> {//意见反馈
                    NavigatorUtil.openActivity(requireContext(), SuggestSubmitActivity::class.java)
                }
                R.string.my_service_setting -> {//设置
                    NavigatorUtil.openActivity(requireContext(), SettingActivity::class.java)
                }
            }
        }

        // The service grid gets a 2dp gap with left/right edges only; the top and bottom are not
        // padded, unlike the order grid.
        val itemDecoration2 = CommonItemDecoration.Builder().setDecoration(DisplayUtil.dp2px(2f))
            .setIncludeLR(true).build()
        binding.serviceRecyclerView.setNestedScrollingEnabled(false)
        binding.serviceRecyclerView.addItemDecoration(itemDecoration2)
        binding.serviceRecyclerView.setAdapter(serviceAdapter)

        // Horizontal list of recharge options with 8dp spacing, including both ends.
        val itemDecoration3 = CommonItemDecoration.Builder().setVertical(false)
            .setDecoration(DisplayUtil.dp2px(8f))
            .setIncludeLR(true).build()
        binding.rechargeRecyclerView.addItemDecoration(itemDecoration3)
        binding.rechargeRecyclerView.setAdapter(rechargeAdapter)

        listenObserver()
        // Fills both static grids from the view model. Any exception is only printed, which leaves
        // the grid empty; if the order list fails, the service list is never submitted.
        lifecycleScope.launch {
            try {
                orderAdapter.submitData(mViewModel.getOrderList())
                serviceAdapter.submitData(mViewModel.getServiceList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.refreshLayout.setOnRefreshListener { loadData() }
        // Posted so the spinner is set after the layout is attached. Because the block runs later,
        // isAlive() is checked before binding is touched.
        binding.refreshLayout.post {
            if (isAlive()) {
                binding.refreshLayout.isRefreshing = true
                loadData()
            }
        }
        setNotificationLayout()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks only while the prompt is showing, so that a user who enabled notifications in
        // system settings sees the prompt disappear on return.
        if (binding.notificationLayout.visibility == View.VISIBLE) {
            //从通知设置页面返回刷新一下
            setNotificationLayout()
        }
    }

    private fun listenObserver() {
        mViewModel.rechargeListLiveData.observe(viewLifecycleOwner, object :
            StateObserver<List<RechargeBean>>() {
            // The adapter is given the lifecycle along with the data.
            override fun onDataChange(data: List<RechargeBean>) {
                rechargeAdapter.setData(lifecycle, data)
            }

            // This is the only place the pull-to-refresh spinner is stopped, so every refresh
            // depends on the recharge-list request reaching onFinish. The row visibility is
            // recomputed here because itemCount has just changed.
            override fun onFinish() {
                setRate()
                binding.refreshLayout.isRefreshing = false
                setRechargeLayout()
            }
        })
        // The config may load after this page does, so the rate, recharge row and invite link are
        // refreshed whenever it changes.
        GlobalUtil.instance.appInfoLiveData.observe(viewLifecycleOwner) {
            setRate()
            setRechargeLayout()
            setTeamUrl()
        }
        mViewModel.submitLiveData
            .observe(viewLifecycleOwner, object : StateObserver<OrderSubmitBean>() {
                override fun onDataChange(data: OrderSubmitBean) {
                    // The order created by rechargeNow is handed to PayUtil with the launcher from
                    // onCreate, and the loading indicator stays up until that launcher's callback.
                    PayUtil.startPay(launcher, requireContext(), data)
                }

                override fun onError(e: CustomException) {
                    // On failure the loading shown by the dialog listener is cleared here, because
                    // the launcher callback will not run.
                    hideLoading()
                    toast(e.displayMessage)
                }
            })
    }

    private fun setTeamUrl() {
        // With no config loaded, teamUrl keeps its previous value.
        GlobalUtil.instance.appInfoBean?.let { teamUrl = it.configMap?.get("team_link") }
    }

    /**
     * 审核模式不展示通知提示
     */
    private fun setNotificationLayout() {
        // The comparison with false hides the prompt whenever appInfoBean or configMap is null,
        // since null != false is true. The system permission is only checked once the config is
        // known and is not an audit version.
        if (GlobalUtil.instance.appInfoBean?.configMap?.let { AppUtils.isAuditVersion(it) } != false) {
            binding.notificationLayout.visibility = View.GONE
            return
        }
        val manager = NotificationManagerCompat.from(requireContext())
        val areNotificationsEnabled = manager.areNotificationsEnabled()
        binding.notificationLayout.visibility =
            if (!areNotificationsEnabled) View.VISIBLE else View.GONE
    }

    /**
     * 有充值项且不是审核模式的情况下展示
     */
    private fun setRechargeLayout() {
        val appInfoBean = GlobalUtil.instance.appInfoBean
        // With no config this falls back to false, so the recharge row stays hidden until the
        // config arrives, even when options exist.
        val isRechargeOpen = appInfoBean?.configMap?.let { !AppUtils.isAuditVersion(it) } ?: false
        binding.rechargeLayout.visibility =
            if (rechargeAdapter.itemCount > 0 && isRechargeOpen) View.VISIBLE else View.GONE
    }

    private fun setRate() {
        // Does nothing when defState is missing, so the title keeps its last text.
        GlobalUtil.instance.appInfoBean?.defState?.run {
            binding.rechargeTitle.text =
                getString(R.string.my_recharge_title, StringUtil.getDecimalString(feeRate))
        }
    }

    private fun loadData() {
        mViewModel.getInfo()
    }

    private fun userEvent(event: UserEvent?) {
        event ?: return
        var update = false
        when (event.tag) {
            "LoginEvent" -> {
                // A login event without a UserBean payload falls back to the user UserUtil already
                // holds.
                bean = event.data as? UserBean ?: UserUtil.getInstance().bean
                update = true
            }
            "EditUserInfo", "UpdateUserInfo" -> {
                // Edit and update events without a UserBean payload are ignored, and the header is
                // not redrawn.
                if (event.data is UserBean) {
                    bean = event.data as UserBean
                    update = true
                }
            }
            "OrderNumChange" -> {//订单数量
                // Only the order badges change here, so the header is not redrawn.
                orderAdapter.updateOrder(GlobalUtil.instance.userOrderBean)
            }
            "LogoutEvent" -> {//退出登录
                bean = null
                orderAdapter.updateOrder(null)
                update = true
            }
        }
        if (update) setUserInfo()
    }

    private fun setUserInfo() {
        // onTeam counts only when its value is exactly 1. Team members see the income entry
        // instead of the invite row.
        val login = bean != null
        val onTeam = bean?.onTeam == 1

        binding.loginReg.visibility = if (login) GONE else VISIBLE
        binding.nickname.visibility = if (login) VISIBLE else GONE
        binding.income.visibility = if (login && onTeam) VISIBLE else GONE
        binding.inviteLayout.visibility =
            if (!TextUtils.isEmpty(teamUrl) && !(login && onTeam)) VISIBLE else GONE
        if (bean != null) {
            binding.income.text = getString(
                R.string.my_income,
                StringUtil.getDecimalString(bean?.cashMoney)
            )
            GlideUtil.loadAvatar(GlideApp.with(this), bean?.userAvatar, binding.avatar)
            binding.nickname.text = bean?.userNick
            // Phone presence comes from UserUtil rather than bean. The three cases are: with a
            // phone, the number shows and the tip hides; with no phone and userType 40, the whole
            // phone row hides; with no phone and any other type, the tip shows.
            val hasPhone = UserUtil.getInstance().hasPhone()

            val isWxUser = bean?.userType == 40
            binding.phoneNum.visibility = if (hasPhone) VISIBLE else GONE
            binding.phoneTip.visibility = if (hasPhone || isWxUser) GONE else VISIBLE
            if (hasPhone) {
                binding.phoneNum.text = bean?.userPhone
            }
            binding.phoneLayout.visibility = if (!hasPhone && isWxUser) GONE else VISIBLE

            // Amounts are formatted by StringUtil.getDecimalString before display.
            val userBalance = StringUtil.getDecimalString(bean?.realMoney)
            val vitamin = StringUtil.getDecimalString(bean?.vitamin)
            setBalance(userBalance, vitamin)
        } else {
            binding.phoneLayout.visibility = GONE
            binding.avatar.setImageResource(R.drawable.ic_user_avatar_default)
            // A logged-out user sees zero balances and the default avatar.
            setBalance("0", "0")
        }
    }

    private fun setBalance(coin: String, vitamin: String) {
        binding.coinNum.text = coin
        binding.vitaminNum.text = vitamin
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // The tap is only passed to checkLogin; when the user is already logged in, nothing
            // else happens.
            R.id.loginReg -> {//登录/注册
                NavigatorUtil.checkLogin(requireContext())
            }
            R.id.avatar, R.id.nickname, R.id.phoneNum -> {//点击头像用户名，展示或者编辑用户信息
                if (NavigatorUtil.checkLogin(requireContext())) {
                    NavigatorUtil.openActivity(requireContext(), UserInfoActivity::class.java)
                }
            }
            R.id.income -> {//查看我的收益
                if (NavigatorUtil.checkLogin(requireContext())) {
                    NavigatorUtil.openActivity(requireContext(), MyIncomeActivity::class.java)
                }
            }
            R.id.phoneTip -> {//去绑定/手机号修改
                // Nothing happens unless UserUtil reports a login and holds a user.
                if (UserUtil.getInstance().isLogin && UserUtil.getInstance().bean != null) {
                    if (!UserUtil.getInstance().hasPhone()) {//绑定手机号
                        NavigatorUtil.openActivity(requireContext(), BindPhoneActivity::class.java)
                    } else { //完善用户信息
                        NavigatorUtil.openActivity(requireContext(), UserInfoActivity::class.java)
                    }
                }
            }
            R.id.coinLayout -> {//查看我的余额
                // The balance history opens only while the recharge row is on screen, so audit
                // builds and builds with no recharge options do not open it.
                if (binding.rechargeLayout.isShown && NavigatorUtil.checkLogin(requireContext())) {
                    NavigatorUtil.openActivity(requireContext(), RechargeRecordActivity::class.java)
                }
            }
            R.id.vitaminLayout -> {//维生素商城
                NavigatorUtil.openActivity(requireContext(), VitaminActivity::class.java)
            }
            R.id.notificationClose -> {//关闭通知提示
                binding.notificationLayout.visibility = View.GONE
            }
            R.id.notificationOpen -> {//打开系统通知配置页面
                NavigatorUtil.openNotificationSetting(requireContext())
            }
            R.id.rechargeCenter, R.id.rechargeArrow -> {//领取充值金
                NavigatorUtil.checkLogin(requireContext()) {
                    NavigatorUtil.openActivity(requireContext(), RechargeActivity::class.java)
                }
            }
            R.id.rechargeNow -> {//立即领取
                if (!NavigatorUtil.checkLogin(requireContext())) return
                //二次确认弹框
                if (rechargeDialog == null) {
                    rechargeDialog = PayTypeRechargeDialog(
                        PayTypeOrderDialog.Builder(requireContext())
                            .setListener {
                                // The selection is read when the dialog's option is chosen, not
                                // when the dialog is built, so it follows the user's latest pick.
                                // With nothing selected the tap is dropped before any loading is
                                // shown.
                                val selected = rechargeAdapter.getSelected() ?: return@setListener
                                showLoading()
                                mViewModel.rechargeNow(selected.id, it.type)
                            }
                    )
                }
                // Refreshed before every showing because the reused dialog would otherwise keep an
                // old balance. A null balance leaves the previous one.
                bean?.realMoney?.let { rechargeDialog?.updateBalance(it) }
                ContextUtil.safeShowDialog(rechargeDialog, requireContext())
            }
            R.id.orderArrow, R.id.orderCenter -> {
                // Index 0 opens the order list without a specific tab index from the grid mapping.
                openOrderList(0)
            }
            R.id.inviteNow -> {//邀请好友
                NavigatorUtil.checkLogin(requireContext()) {
                    NavigatorUtil.openWebView(requireContext(), teamUrl)
                }
            }
        }
    }

    private fun openOrderList(index: Int) {
        // Every order-list entry point goes through this login check, including the
        // after-sales-free grid positions and the "all orders" links.
        NavigatorUtil.checkLogin(requireContext()) {
            NavigatorUtil.openOrderList(requireContext(), index)
        }
    }
}

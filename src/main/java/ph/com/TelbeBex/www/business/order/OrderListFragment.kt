/*
 * Shows a paged list of orders for the type given in the arguments, and runs the actions each row
 * offers: pay, cancel, urge, confirm receipt, buy again, share, complain and contact service. A
 * row action calls a view-model method, usually after showing a loading view. The result comes
 * back through LiveData observed in initListener, which hides the loading view and, for most
 * actions, posts a global order-change message and refreshes the paging adapter. Payment runs
 * pay-type dialog, then PayInfo, then the password dialog and PayPwd for balance payment, then
 * startPay, payInfoLiveData and finally the launcher callback set up in onCreate. Each dialog is
 * built once and reused, so the target order is passed by setting orderId on the shared listener
 * just before the dialog is shown.
 */
package ph.com.TelbeBex.www.business.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.order.submit.DialogPayPwd
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.FragmentRefreshViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.UrlHelper
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.recycler.CommonItemDecoration
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.dialog.OkCancelDialog

class OrderListFragment : BaseFragment<FragmentRefreshViewBinding>() {
    internal val viewModel: OrderListViewModel by viewModels()
    internal val listAdapter by lazy { OrderListAdapter(lifecycle) }

    //launcher
    private lateinit var launcher: ActivityResultLauncher<Intent>

    //type
    private var type = 0

    //客服
    private val contractService by lazy { ContractServiceUtil(this) }

    //dialog
    private var cancelDialog: OkCancelDialog? = null
    /**
     * Dialogs are built lazily on first use and kept, so the listener bound at build time is the
     * one used on every later show.
     */
    private var payPwdDialog: DialogPayPwd? = null
    private var payTypeDialog: PayTypeOrderDialog? = null

    //listeners
    private val payListener = PayInfo()
    private val payPwdListener = PayPwd()
    private val cancelListener = CancelListener()

    //优惠券
    private var orderCouponUtil: OrderCouponUtil? = null

    override fun readArguments() {
        // Bundle.getInt returns 0 when the key is missing, so a fragment created without
        // getInstance pages type 0.
        type = args.getInt("extra_type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //拉起支付
        launcher = PayUtil.payRegister(this) { result ->
            hideLoading()
            // Only the exact string "PaySuccess" triggers a refresh; any other result just drops
            // the loading view.
            if (result == "PaySuccess") {
                //支付成功
                GlobalUtil.getInstance().postOrderChangeMsg(0)
                reloadData()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRefreshViewBinding {
        return FragmentRefreshViewBinding.inflate(inflater, container, false)
    }

    override fun onInit() {
        initListener()
        // stateView is asserted non-null here, so onInit relies on the base class having created
        // it first.
        stateView!!.setBackgroundResource(R.color.color_fbf9f9)
        stateView!!.setEmptyImg(R.drawable.ic_order_list_no_date)
        stateView!!.setEmptyMsg(getString(R.string.order_list_no_date))
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listAdapter.peek(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.groupLayout -> {
                    NavigatorUtil.openOrderGroupUser(requireContext(), item.id)
                }
                R.id.orderId -> {
                    CopyUtil.copyToClip(requireContext(), item.id.toString())
                }
                else -> {}
            }
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.peek(position) ?: return@setOnItemClickListener
            NavigatorUtil.openOrderDetail(requireContext(), item.id)
        }
        // pair.first is the action code and pair.second the adapter position; codes with no branch
        // below, such as 8 or 9, do nothing.
        listAdapter.setListener { pair ->
            val item = listAdapter.peek(pair.second) ?: return@setListener
            when (pair.first) {
                1 -> {
                    showPayTypeDialog(item.id)
                }
                2 -> {
                    cancelListener.orderId = item.id
                    showCancelDialog()
                }
                3 -> {
                    showLoading()
                    viewModel.orderUrge(item.id)
                }
                4 -> {
                    //客服
                    contractService.contactService()
                }
                6 -> {
                    //确认收货
                    showLoading()
                    viewModel.orderReceived(item.id)
                }
                7 -> {
                    //再次购买
                    if (item.mallType == 10) {
                        showLoading()
                        viewModel.orderReBuy(item.id, 10)
                    } else {
                        toast(R.string.string_not_support)
                    }
                }
                10 -> {
                    //分享订单
                    CopyUtil.copyToClip(requireContext(), UrlHelper.orderGroupShare(item))
                }
                5 -> {
                    //投诉
                    NavigatorUtil.openOrderComplaint(requireContext(), item.id)
                }
            }
        }

        // Adds 10dp spacing between items and also at the top and bottom edges.
        binding.recyclerView.addItemDecoration(CommonItemDecoration.Builder().setIncludeTB(true).setDecoration(DisplayUtil.dp2px(10f)).build())
        binding.recyclerView.adapter = listAdapter
    }

    //region util

    private inner class PayInfo : Consumer<PayTypeBean> {
        var orderId: Long = 0

        override fun accept(t: PayTypeBean) {
            // Type 30 (balance) needs the pay password first; any other type starts payment right
            // away with a null password.
            if (t.type == 30) {
                //余额支付
                showPayPwd(orderId)
            } else startPay(t.type, orderId = orderId)
        }
    }

    private inner class PayPwd : Consumer<String?> {
        var orderId: Long = 0
        /**
         * The entered password, null included, is passed unchanged to startPay with balance type
         * 30.
         */
        override fun accept(t: String?) {
            //余额支付
            startPay(30, t, orderId)
        }
    }

    /**
     * refresh decides whether a success reloads the list; reBuy additionally opens the cart when
     * the response data is an Int.
     */
    private inner class OrderObserver(
        val refresh: Boolean,
        val reBuy: Boolean = false
    ) : StateObserver<Any>() {
        override fun onBaseDataChange(bean: BaseBean<Any>) {
            // Non-Long data yields 0, so a rebuy answering Int 5 posts an order change of 0,
            // reloads, then opens the cart with 5.
            val result: Long = if (bean.data is Long) bean.data as Long else 0
            if (refresh) {
                GlobalUtil.getInstance().postOrderChangeMsg(result)
                reloadData()
            }
            if (reBuy && bean.data is Int) {
                NavigatorUtil.openCart(requireContext(), bean.data as Int)
            }
        }

        override fun onFinish() {
            hideLoading()
        }

        /**
         * Returning true lets the base observer show the server's result message, which is the
         * only feedback an urge gets.
         */
        override fun toastResultMsg(): Boolean {
            return true
        }
    }

    inner class CancelListener : Consumer<Boolean> {
        var orderId: Long = 0

        /**
         * Only the confirm choice (true) cancels; dismissing with false leaves the order alone.
         */
        override fun accept(t: Boolean) {
            if (t) {
                //确定
                showLoading()
                viewModel.orderCancel(orderId)
            }
        }
    }

    private fun showPayTypeDialog(orderId: Long) {
        payListener.orderId = orderId
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeOrderDialog.Builder(requireContext()).setListener(payListener).build()
        }
        ContextUtil.safeShowDialog(payTypeDialog, requireContext())
    }

    private fun startPay(payType: Int, payPwd: String? = null, orderId: Long) {
        showLoading()
        viewModel.getPayInfo(payType, payPwd, orderId)
    }

    private fun showPayPwd(orderId: Long) {
        // Without a pay password the user is sent to set one, and the password dialog is not
        // shown.
        if (!UserUtil.getInstance().hasPayPwd()) {
            NavigatorUtil.openPayPwd(requireContext())
            return
        }
        payPwdListener.orderId = orderId
        if (payPwdDialog == null) {
            payPwdDialog = DialogPayPwd.Builder(requireContext()).setListener_2(payPwdListener).build()
        }
        ContextUtil.safeShowDialog(payPwdDialog, requireContext())
    }

    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OkCancelDialog.Builder(requireContext()).setContentRes(R.string.order_cancel_tips).setListener(cancelListener).build()
        }
        ContextUtil.safeShowDialog(cancelDialog, requireContext())
    }

    //endregion

    private fun initListener() {
        //订单状态变化
        LiveEventBus.get<UserEvent>("OrderStatusChange").observe(viewLifecycleOwner, Observer {
            if (it.tag == "OrderStatusChange") {
                // Skips the refresh while a load is already running, so a burst of status events
                // does not restart paging.
                if (!loadState().isLoading) {
                    reloadData()
                }
            }
        })
        viewModel.payInfoLiveData.observe(viewLifecycleOwner, object : StateObserver<OrderSubmitBean>() {
            override fun onBaseDataChange(bean: BaseBean<OrderSubmitBean>) {
                val data = bean.data
                // A response with no data ends the flow here, with its message shown as a toast.
                if (data == null) {
                    hideLoading()
                    toast(bean.message)
                    return
                }
                // For an unpaid order the loading view stays up; the launcher callback in onCreate
                // hides it when the external payment returns.
                if (data.payStatus == 0) {
                    //未支付
                    PayUtil.startPay(launcher, requireContext(), data)
                } else {
                    //已支付
                    hideLoading()
                    GlobalUtil.getInstance().postOrderChangeMsg(data.orderId)
                    reloadData()
                    toast(bean.message)
                }
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }
        })
        // Coupon handling shares this view model; when it completes, a change of -1 is posted and
        // the list reloads.
        orderCouponUtil = OrderCouponUtil(viewModel, this)
        orderCouponUtil?.init {
            GlobalUtil.getInstance().postOrderChangeMsg(-1)
            reloadData()
        }
        // Urging does not change the list, so its observer does not reload.
        viewModel.urgeLiveData.observe(viewLifecycleOwner, OrderObserver(false))
        viewModel.reBuyLiveData.observe(viewLifecycleOwner, OrderObserver(true, true))
        viewModel.cancelLiveData.observe(viewLifecycleOwner, OrderObserver(true))
        //订单支付倒计时处理
        viewModel.tickerLiveData.observe(viewLifecycleOwner) {
            // Each ticker emission redraws the payment countdowns without reloading data.
            listAdapter.updateTime()
        }
        listAdapter.addLoadStateListener {
            // The swipe indicator mirrors only the refresh load, not appends.
            binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading
            when (val loadState = it.refresh) {
                is LoadState.Error -> {
                    loadState().loadFailed()
                    showError(BaseRepository.buildException(loadState.error))
                    // Pull-to-refresh stays disabled after an error until a later refresh reaches
                    // NotLoading, which enables it again.
                    binding.refreshLayout.isEnabled = false
                }
                is LoadState.Loading -> {
                    loadState().startLoad()
                }
                is LoadState.NotLoading -> {
                    binding.refreshLayout.isEnabled = true
                }
            }
        }
        //加载完成
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChangedBy plus filter let the collector run once per refresh that
            // finishes, not on every append or prepend change.
            listAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect(OrderListFragmentRefreshDoneCollector(this@OrderListFragment))
        }
        // Collection starts once the view is resumed; collectLatest drops an earlier submitData
        // when new PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getOrderList(type).collectLatest {
                listAdapter.submitData(it)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume only when the base load state reports that a load is allowed.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // refresh makes the adapter fetch again from the first page, and the new refresh state
        // reaches the load-state listener above.
        listAdapter.refresh()
    }

    companion object {
        /**
         * Storing type in the arguments Bundle lets it survive fragment recreation, when
         * readArguments reads it again.
         */
        fun getInstance(type: Int): OrderListFragment {
            return OrderListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("extra_type", type)
                arguments = bundle
            }
        }
    }
}

/*
 * Shows a paged list of express orders for the type passed in the arguments, and lets the user
 * copy an order id, open an order's detail, contact service or pay. Paging data from the view
 * model goes to the adapter while the fragment is resumed, and the adapter's load states drive the
 * refresh spinner and the base loading, empty and error views. Payment runs through the pay-type
 * dialog, then the pay-password dialog for type 30, then viewModel.getPayInfo. The result either
 * opens the external payment through the launcher or is reported at once, and both success paths
 * post an order change and refresh the list.
 */
package ph.com.TelbeBex.www.business.express.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import androidx.fragment.app.viewModels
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
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.submit.DialogPayPwd
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeExpressDialog
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.FragmentRefreshViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.recycler.CommonItemDecoration
import ph.com.TelbeBex.www.utils.user.UserUtil

class ExpressOrderListFragment : BaseFragment<FragmentRefreshViewBinding>() {

    /**
     * Order list type, read from "extra_type" in readArguments and passed to getOrderList. It
     * stays 0 when the argument is absent.
     */
    private var type = 0

    /** 支付dialog */
    private var payTypeDialog: PayTypeExpressDialog? = null

    /** 支付密码dialog */
    private var payPwdDialog: DialogPayPwd? = null

    /** 注册支付 */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    internal val listAdapter by lazy { ExpressOrderAdapter() }
    private val viewModel by viewModels<ExpressOrderViewModel>()
    private val contractService by lazy { ContractServiceUtil(this) }

    private val payListener = PayInfo()
    private val payPwdListener = PayPwd()

    companion object {
        // Stores the type under the same key that readArguments reads back.
        fun getInstance(type: Int): ExpressOrderListFragment {
            val fragment = ExpressOrderListFragment()
            val args = Bundle()
            args.putInt("extra_type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun readArguments() {
        type = args.getInt("extra_type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the launcher exists before startPay hands it to
        // PayUtil.startPay.
        launcher = PayUtil.payRegister(this) {
            hideLoading()
            // Only the "PaySuccess" result posts a change, with id 0, and reloads. Any other
            // result just hides the loading view.
            if (it == "PaySuccess") {
                ExpressUtil.getInstance().postOrderChangeMsg(0)
                reloadData()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRefreshViewBinding.inflate(inflater, container, false)

    override fun onInit() {
        initListener()
        stateView!!.setBackgroundResource(R.color.color_fbf9f9)
        stateView!!.setEmptyImg(R.drawable.ic_order_list_no_date)
        // PagingDataAdapter.peek reads the item without starting a load and can return null for a
        // placeholder, so null positions are ignored. Of the child views, only the orderId view
        // does anything here.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = listAdapter.peek(position)
            if (bean != null) {
                if (view.id == R.id.orderId) {
                    CopyUtil.copyToClip(requireContext(), bean.id.toString())
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val bean = listAdapter.peek(position)
            if (bean != null) {
                NavigatorUtil.openExpressOrderDetail(requireContext(), bean.id)
            }
        }
        // The listener gets an action code with a position. Code 1 opens payment, code 2 contacts
        // service, and other codes are ignored.
        listAdapter.setListener {
            val bean = listAdapter.peek(it.second) ?: return@setListener

            when (it.first) {
                2 -> {
                    contractService.contactService()
                }
                1 -> {
                    showPayTypeDialog(bean)
                }
            }
        }
        // Adds 10dp spacing between items, including at the top and bottom.
        binding.recyclerView.addItemDecoration(
            CommonItemDecoration.Builder()
                .setIncludeTB(true)
                .setDecoration(DisplayUtil.dp2px(10f))
                .build()
        )
        binding.recyclerView.adapter = listAdapter
    }

    private fun showPayTypeDialog(order: ExpressOrderBean) {
        // The dialog instance is reused, so the shared listener must hold the tapped order before
        // the dialog is shown.
        payListener.setOrder(order)
        // The dialog is built on first use and kept for later taps.
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeExpressDialog(
                PayTypeOrderDialog.Builder(requireContext())
                    .setListener(payListener)
            )
        }
        ContextUtil.safeShowDialog(payTypeDialog, requireContext())
    }

    private fun startPay(type: Int, pwd: String? = null, order: ExpressOrderBean) {
        // This loading view is hidden by the payInfo observer, or by the launcher callback when
        // the external payment returns.
        showLoading()
        viewModel.getPayInfo(type, pwd, order)
    }

    /** 展示支付密码框 */
    private fun showPayPwd(order: ExpressOrderBean) {
        // A user without a pay password is sent to set one, and no payment starts.
        if (!UserUtil.getInstance().hasPayPwd()) {
            NavigatorUtil.openPayPwd(requireContext())
            return
        }
        payPwdListener.setOrder(order)
        if (payPwdDialog == null) {
            payPwdDialog = DialogPayPwd.Builder(requireContext())
                .setListener_2(payPwdListener)
                .build()
        }
        ContextUtil.safeShowDialog(payPwdDialog, requireContext())
    }

    private fun initListener() {
        // Reloads on an external status change unless a load is already running, so refreshes
        // don't overlap.
        LiveEventBus.get<UserEvent>("ExpressOrderStatusChange")
            .observe(viewLifecycleOwner) {
                if (it.tag == "ExpressOrderStatusChange") {
                    if (!loadState().isLoading()) {
                        reloadData()
                    }
                }
            }
        viewModel.payInfoLiveData.observe(viewLifecycleOwner, object : StateObserver<OrderSubmitBean>() {
            override fun onBaseDataChange(bean: BaseBean<OrderSubmitBean>) {
                val data = bean.data
                // Null data means the request failed, and its message is shown.
                if (data == null) {
                    hideLoading()
                    toast(bean.message)
                } else {
                    // For payStatus 0 the loading view stays up until the launcher returns. Any
                    // other status skips the external flow and reports the result at once.
                    if (data.payStatus == 0) {
                        PayUtil.startPay(launcher, requireContext(), data)
                    } else {
                        hideLoading()
                        ExpressUtil.getInstance().postOrderChangeMsg(data.orderId)
                        reloadData()
                        toast(bean.message)
                    }
                }
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }
        })
        // list加载的监听
        listAdapter.addLoadStateListener {
            // The spinner is shown only while a refresh is loading, not while pages are appended.
            binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading
            when (val refresh = it.refresh) {
                // 当前处于加载状态
                is LoadState.Loading -> {
                    loadState().startLoad()
                }
                is LoadState.NotLoading -> {
                    binding.refreshLayout.isEnabled = true
                }
                // 当前处于失败状态
                is LoadState.Error -> {
                    // A failed refresh disables pull-to-refresh. The NotLoading branch enables it
                    // again.
                    loadState().loadFailed()
                    showError(BaseRepository.buildException(refresh.error))
                    binding.refreshLayout.isEnabled = false
                }
            }
        }
        // Distinct on refresh, then filtered to NotLoading, so this runs once per finished
        // refresh. Appends don't reach it, and loadState().isLoading() limits it to loads started
        // through the Loading branch. For example, a refresh with 0 items shows the empty view,
        // while any other count scrolls to the top.
        viewLifecycleOwner.lifecycleScope.launch {
            listAdapter.loadStateFlow
                .distinctUntilChangedBy {
                    it.refresh
                }.filter {
                    it.refresh is LoadState.NotLoading
                }
                .collect {
                    if (loadState().isLoading()) {
                        if (listAdapter.itemCount != 0) {
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            showEmpty()
                        }
                        loadState().loadSuccess()
                    }
                }
        }
        // Collection is suspended while the fragment is not resumed. collectLatest cancels the
        // previous submitData when new PagingData is emitted.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getOrderList(type).collectLatest {
                listAdapter.submitData(it)
            }
        }
        binding.refreshLayout.setOnRefreshListener { reloadData() }
    }

    override fun onResume() {
        super.onResume()
        // On resume, the list reloads only when the base load state allows a load.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    /**
     * refresh() starts a new Loading state, which the load-state listener turns into startLoad.
     */
    override fun reloadData() {
        super.reloadData()
        listAdapter.refresh()
    }

    private inner class PayInfo : Consumer<PayTypeBean> {

        /**
         * accept before setOrder would throw UninitializedPropertyAccessException.
         * showPayTypeDialog always sets the order first.
         */
        private lateinit var order: ExpressOrderBean

        fun setOrder(order: ExpressOrderBean) {
            this.order = order
        }

        override fun accept(bean: PayTypeBean) {
            // Type 30 asks for the pay password first. Every other type pays at once without a
            // password.
            if (bean.type == 30) {
                showPayPwd(order)
            } else {
                startPay(bean.type, order = order)
            }
        }
    }

    private inner class PayPwd : Consumer<String?> {

        private lateinit var order: ExpressOrderBean

        fun setOrder(order: ExpressOrderBean) {
            this.order = order
        }

        override fun accept(payPwd: String?) {
            // Always pays with type 30, the type that routed here, and uses the password that was
            // entered.
            startPay(30, pwd = payPwd, order = order)
        }
    }
}

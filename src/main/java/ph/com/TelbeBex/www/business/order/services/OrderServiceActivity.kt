/*
 * Shows a paged list of after-sales orders. A Paging flow from the view model feeds an adapter,
 * and the screen refreshes that adapter on pull, on resume, on an order-status bus event and after
 * coupon actions. The adapter's refresh states move the base load-state tracker through startLoad,
 * loadFailed and loadSuccess. The empty view or the scroll to the top runs only when a refresh
 * finishes while the tracker still reports loading. Item clicks copy the order id, confirm receipt
 * or open other screens.
 */
package ph.com.TelbeBex.www.business.order.services

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.order.OrderCouponUtil
import ph.com.TelbeBex.www.business.order.OrderListAdapter
import ph.com.TelbeBex.www.business.order.OrderListViewModel
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityRefreshViewBinding
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.recycler.CommonItemDecoration

class OrderServiceActivity : BaseActivity<ActivityRefreshViewBinding>() {
    /**
     * Assigned in initListener, so it stays null until onInit has run.
     */
    private var orderCouponUtil: OrderCouponUtil? = null

    /**
     * The adapter is built once, on first use, with this activity's lifecycle. It is internal
     * rather than private, so other code in the module can reach it.
     */
    internal val listAdapter by lazy {
        OrderListAdapter(lifecycle, true)
    }

    private val viewModel: OrderListViewModel by viewModels()
    private val contractService by lazy { ContractServiceUtil(this) }

    override fun createViewBinding(inflater: LayoutInflater): ActivityRefreshViewBinding {
        return ActivityRefreshViewBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.my_order_after_sales_service)
        topActionBar?.showButtonImage(R.drawable.ic_order_service_about, 5)
    }

    override fun rightClick() {
        NavigatorUtil.openWebView(this@OrderServiceActivity,30)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.root.setBackgroundResource(R.color.color_fbf9f9)
        stateView?.apply {
            setEmptyImg(R.drawable.ic_order_list_no_date)
            setEmptyMsg(getString(R.string.order_list_no_date))
            setBackgroundResource(R.color.color_fbf9f9)
        }
        // Runs before the adapter is attached below, so the load-state listeners and the data
        // collector are registered first.
        initListener()

        binding.recyclerView.addItemDecoration(
            CommonItemDecoration.Builder()
                .setIncludeTB(true)
                .setDecoration(DisplayUtil.dp2px(10f))
                .build()
        )
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = listAdapter.peek(position)
            if (bean != null) {
                when (view.id) {
                    R.id.orderId -> {
                        CopyUtil.copyToClip(
                            this@OrderServiceActivity,
                            bean.id.toString()
                        )
                    }
                }
            }
        }
        // The pair's first value picks the action and its second value is the adapter position.
        listAdapter.setListener {
            val bean = listAdapter.peek(it.second)
            if (bean != null) {
                when (it.first) {
                    6 -> {
                        showLoading()
                        viewModel.orderReceived(bean.id)
                    }
                    //售后申请
                    9 -> NavigatorUtil.openAfterSalesService(this@OrderServiceActivity,bean.id)
                    //投诉
                    5 -> NavigatorUtil.openOrderComplaint(this@OrderServiceActivity,bean.id)
                    //联系客服
                    8 -> contractService.contactService()
                }
            }
        }
        binding.recyclerView.adapter = listAdapter

    }

    private fun initListener() {
        LiveEventBus.get<UserEvent>("OrderStatusChange").observe(
            this@OrderServiceActivity,
            Observer {
                // The tag is checked again even though the bus key already matches. A refresh that
                // is still loading is not restarted.
                if (it.tag == "OrderStatusChange") {
                    if (!loadState().isLoading()) {
                        reloadData()
                    }
                }
            }
        )
        orderCouponUtil = OrderCouponUtil(viewModel, this)
        // The callback posts an order-change message with -1, the same value passed to
        // getOrderList below, and then reloads.
        orderCouponUtil?.init {
            GlobalUtil.getInstance().postOrderChangeMsg(-1)
            reloadData()
        }
        listAdapter.addLoadStateListener {
            // The pull-to-refresh spinner follows the refresh state, whichever path started the
            // refresh.
            binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading
            if (it.refresh is LoadState.Error) {
                loadState().loadFailed()
                showError(BaseRepository.buildException((it.refresh as LoadState.Error).error))
                // Pulling is disabled after a failed refresh and turned back on at the next
                // NotLoading state. Until then, reloads come only from resume, bus events or
                // coupon actions.
                binding.refreshLayout.isEnabled = false
            } else if (it.refresh is LoadState.Loading) {
                loadState().startLoad()

            } else if (it.refresh is LoadState.NotLoading) {
                binding.refreshLayout.isEnabled = true
            }
        }
        lifecycleScope.launch {
            // Dropping emissions where only append or prepend changed means each finished refresh
            // is handled once. The isLoading check then skips any refresh the tracker has already
            // closed.
            listAdapter.loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.filter {
                it.refresh is LoadState.NotLoading
            }.collect {
                if (loadState().isLoading()) {
                    // An empty result shows the empty view set up in onInit. Otherwise the list
                    // scrolls back to the top after each completed refresh.
                    if (listAdapter.itemCount != 0) {
                        binding.recyclerView.scrollToPosition(0)
                    } else {
                        showEmpty()
                    }
                    loadState().loadSuccess()
                }
            }
        }

        // Collection pauses while the screen is not resumed. collectLatest cancels submitting an
        // older PagingData once a newer one arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.getOrderList(-1).collectLatest {
                listAdapter.submitData(it)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }

    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen reloads only when the base tracker's canLoad allows it.
        if (loadState().canLoad()) {
            reloadData()

        }
    }

    override fun reloadData() {
        // The base reload runs first. The adapter refresh then restarts paging from the first
        // page, which drives the load-state handling above.
        super.reloadData()
        listAdapter.refresh()
    }

}

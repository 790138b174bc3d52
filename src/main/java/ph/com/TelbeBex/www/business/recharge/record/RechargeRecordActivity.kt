/*
 * Shows a paged list of recharge records that can be paid for or deleted in bulk. Tapping a record
 * with status 10 or 20 opens a payment-type dialog, and the chosen type goes through PayInfo to
 * the view model. Its payLiveData result starts payment through the launcher registered in onInit,
 * and a "PaySuccess" result reloads the list. An edit mode, toggled from the action bar, turns
 * taps into selection and shows the select-all and delete buttons. Paging load states drive the
 * refresh spinner and the loadState() helper, which gates edit toggling, resume reloads and the
 * empty view.
 */
package ph.com.TelbeBex.www.business.recharge.record

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeRechargeDialog
import ph.com.TelbeBex.www.databinding.ActivityRechargeRecordBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class RechargeRecordActivity : BaseActivity<ActivityRechargeRecordBinding>() {
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var rechargeDialog: PayTypeRechargeDialog? = null
    internal val mAdapter by lazy(RechargeRecordActivityAdapterFactory)
    private val viewModel by ViewModelLazy(
        RechargeRecordViewModel::class,
        RechargeRecordActivityViewModelStoreProducer(this),
        RechargeRecordActivityViewModelFactoryProducer(this)
    )

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.recharge_recharge_record)
    }

    override fun createViewBinding(inflater: LayoutInflater) = ActivityRechargeRecordBinding.inflate(inflater)

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        stateView!!.setEmptyImg(R.drawable.ic_order_list_no_date)
        // The callback clears the loading shown by PayInfo.accept for any result, but only the
        // exact string "PaySuccess" reloads the list.
        launcher = PayUtil.payRegister(this) {
            hideLoading()
            if (it == "PaySuccess") {
                reloadData()
            }
        }

        setClick(binding.selectAll, binding.delete)
        initListener()
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.peek(position)?.let {
                // In edit mode a tap only toggles that row's selection and resyncs the select-all
                // button; it never opens payment.
                if (mAdapter.edit) {
                    mAdapter.changeSelect(position)
                    changeSelectAll()
                    return@let
                }
                when (it.status) {
                    10, 20 -> {
                        // The single shared payListener must get this record's id before the
                        // dialog shows, so that accept pays for the tapped record.
                        payListener.updateOrderId(it.id)

                        // The dialog is built once and reused, so later taps only update the order
                        // id on the same listener.
                        if (rechargeDialog == null) {
                            rechargeDialog = PayTypeRechargeDialog(PayTypeOrderDialog
                                    .Builder(this)
                                    .setListener(payListener))
                        }
                        ContextUtil.safeShowDialog(rechargeDialog, this)
                    }
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    override fun rightClick() {
        // Edit mode can't be toggled while a load is running, so the selection isn't changed under
        // a refresh.
        if (loadState().isLoading) return
        super.rightClick()
        mAdapter.changeEdit()
        changeSelectAll()
        ViewUtil.showHide(mAdapter.edit, binding.selectAll, binding.delete)
        // After the toggle the button offers the way out: "complete" while editing, "edit"
        // otherwise.
        topActionBar?.setButtonText(this.getString(if (mAdapter.edit) R.string.string_complete else R.string.string_edit), 5)

    }

    internal fun changeSelectAll() {
        binding.selectAll.setSelected(mAdapter.allSelect())

    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.selectAll -> {
                if (mAdapter.edit) {
                    // The new state is the opposite of the button's current one; changeSelectAll
                    // then reads the adapter again, so the button matches the real selection.
                    mAdapter.selectAll(!binding.selectAll.isSelected)
                    changeSelectAll()
                }
            }
            R.id.delete -> {
                if (mAdapter.edit) {
                    // The loading indicator is cleared in delLiveData's onFinish, whether the
                    // delete succeeds or fails.
                    showLoading()
                    //删除
                    viewModel.rechargeDel(mAdapter.selectIds())
                }
            }
            else -> {}
        }
    }

    /**
     * This is the Consumer handed to the dialog builder. orderId holds the last tapped record and
     * stays 0 until a tap.
     */
    private inner class PayInfo : Consumer<PayTypeBean> {
        var orderId: Long = 0

        fun updateOrderId(orderId: Long) {
            this.orderId = orderId
        }

        override fun accept(t: PayTypeBean) {
            showLoading()
            viewModel.rechargePayNow(orderId, t.type)
        }
    }

    private val payListener = PayInfo()

    private fun initListener() {
        mAdapter.addLoadStateListener {
            LogUtil.e(it.toString())
            binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading
            when (val state = it.refresh) {
                is LoadState.Error -> {
                    loadState().loadFailed()
                    showError(state.error)
                    // After a failed refresh, pull-to-refresh stays off until a later refresh
                    // reaches NotLoading.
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
        lifecycleScope.launch {
            // This reacts once each time refresh turns NotLoading. It acts only if loadState()
            // still marks a load as running, scrolling to the top or showing the empty view, then
            // marking success.
            mAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter {
                        it.refresh is LoadState.NotLoading
                    }.collect {
                        if (loadState().isLoading) {
                            if (mAdapter.itemCount != 0) {
                                binding.recyclerView.scrollToPosition(0)
                            } else {
                                showEmpty()
                            }
                            loadState().loadSuccess()
                        }
                    }
        }

        binding.refreshLayout.setOnRefreshListener { reloadData() }
        viewModel.payLiveData.observe(this, object : StateObserver<OrderSubmitBean>() {
            override fun onDataChange(data: OrderSubmitBean) {
                PayUtil.startPay(launcher, this@RechargeRecordActivity, data)
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }
        })

        viewModel.delLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                // If the data is a LongArray, the launched task handles it without a reload; any
                // other data reloads the whole list.
                if (bean.data is LongArray) {
                    lifecycleScope.launch(block = RechargeRecordActivityRemoveDeletedTask(this@RechargeRecordActivity, bean))
                } else {
                    reloadData()
                }
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on each return to the screen, including after payment, only when
        // loadState() allows a load.
        if (!loadState().canLoad()) return
        reloadData()
    }

    public override fun reloadData() {
        super.reloadData()
        // The spinner is set at once, before paging reports its own Loading state.
        binding.refreshLayout.isRefreshing = true
        lifecycleScope.launch {
            // collectLatest stops submitting a stale PagingData as soon as recordList emits a
            // newer one.
            viewModel.recordList.collectLatest(RechargeRecordActivityPageSubmitter(this@RechargeRecordActivity))
        }
    }
}

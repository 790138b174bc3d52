/*
 * Shows one order's detail screen. It reads the order id and a flag from the intent, asks the view
 * model for the detail, and turns the returned bean into typed rows for the adapter plus a row of
 * state buttons. Button taps go through onStateClick to pay, cancel, urge, confirm receipt, rebuy,
 * complain or share. Payment runs from the pay type dialog, through the password dialog when
 * needed, to getPayInfo and then PayUtil using the launcher set up in onInit. The group progress
 * and coupon hint dialogs are added to queueTrigger so they appear one after another.
 */
package ph.com.TelbeBex.www.business.order.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.coupon.dialog.CouponReductionDialog
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.order.OrderCouponUtil
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.submit.DialogPayPwd
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.databinding.ActivityOrderDetailBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.UrlHelper
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.queue.DialogQueueTrigger
import ph.com.TelbeBex.www.utils.queue.QueueTrigger
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.dialog.OkCancelDialog

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    private val detailAdapter by lazy { OrderDetailAdapter() }
    private val viewModel: OrderDetailViewModel by viewModels()
    /**
     * Created in listenerObserver. Its callback posts an order change message and reloads the
     * detail.
     */
    private var orderCouponUtil: OrderCouponUtil? = null

    /**
     * Rebuilt on every detail load while the order is grouping. While it is non-null, each tick
     * also refreshes its countdown.
     */
    private var groupDialog: OrderDetailGroupDialog? = null
    private var cancelDialog: OkCancelDialog? = null
    /**
     * Built lazily on first use and then reused, so its listener is set up only once.
     */
    private var payTypeDialog: PayTypeOrderDialog? = null //支付方式
    private var payPwdDialog: DialogPayPwd? = null

    private val contractService by lazy { ContractServiceUtil(this) }

    /**
     * Assigned first thing in onInit, before any observer can reach startPay with it.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Read from "extra_id", or -1 when the extra is missing. Every view model request uses it.
     */
    private var orderId: Long = 0
    /**
     * Comes from "extra_boolean" and is passed to getDetail. It is cleared once the coupon hint is
     * queued, so later loads send false.
     */
    private var submitCoupon = false // 是否是下单

    // 队列事务，会自动触发执行下一个任务
    private val queueTrigger = QueueTrigger()

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The payment result arrives as a string. Only "PaySuccess" posts a change message and
        // reloads; any other result just hides the loading indicator.
        launcher = PayUtil.payRegister(this) {
            if (it == "PaySuccess") {
                GlobalUtil.getInstance().postOrderChangeMsg(orderId)
                // 支付成功回调
                reloadData()
            } else {
                hideLoading()
            }
        }
        orderId = intent.getLongExtra("extra_id",-1)
        submitCoupon = intent.getBooleanExtra("extra_boolean", false)
        listenerObserver()
        detailAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.groupLayout -> {
                    //拼团
                    NavigatorUtil.openOrderGroupUser(this, detailAdapter.detailBean.id)
                }
                R.id.orderId -> {
                    //复制订单号
                    CopyUtil.copyToClip(this, detailAdapter.detailBean.id.toString())
                }
                R.id.riderMap -> {
                    //配送的地图
                    NavigatorUtil.openOrderRider(this, detailAdapter.detailBean)
                }
                else ->{

                }
            }
        }
        binding.recyclerView.adapter = detailAdapter
    }

    private fun listenerObserver() {
        orderCouponUtil = OrderCouponUtil(viewModel, this)
        orderCouponUtil?.init { _ ->
            GlobalUtil.getInstance().postOrderChangeMsg(orderId)
            reloadData()
        }
        // Detail data fills the screen and marks the load as successful. An empty result is
        // handled as a parse error, so the error is shown and the load is marked as failed.
        viewModel.detailLiveData.observe(this, object : StateObserver<OrderDetailBean>() {
            override fun onDataChange(data: OrderDetailBean) {
                setData(data)
                loadState().loadSuccess()
            }

            override fun onDataEmpty() {
                onError(CustomException.parseError())
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
            }

            override fun onFinish() {
                hideLoading()
            }
        })
        // payStatus 0 means the order is still unpaid. The detail's realMoney is copied onto the
        // pay bean before payment starts, so a detail must already be loaded. Any other status
        // counts as paid, and the screen is refreshed.
        viewModel.payInfoLiveData.observe(this, object : StateObserver<OrderSubmitBean>() {
            override fun onDataChange(data: OrderSubmitBean) {
                if (data.payStatus == 0) {
                    //还未支付成功
                    data.payPrice = detailAdapter.detailBean.realMoney
                    PayUtil.startPay(launcher, this@OrderDetailActivity, data)
                } else {
                    //支付成功
                    GlobalUtil.getInstance().postOrderChangeMsg(orderId)
                    reloadData()
                }
            }

            override fun onBaseDataChange(bean: BaseBean<OrderSubmitBean>) {
                super.onBaseDataChange(bean)
                // The server message is shown only when the order came back already paid.
                if (bean.data?.payStatus == 1) {
                    toast(bean.message)
                }
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }

        })
        // Urging leaves the screen as it is, while rebuy and cancel post a change message and
        // reload. All three show the server's result message.
        viewModel.urgeLiveData.observe(this, OrderObserver(false))
        viewModel.reBuyLiveData.observe(this, OrderObserver(true))
        viewModel.cancelLiveData.observe(this, OrderObserver(true))
        // Each tick refreshes the countdowns in the list and in the open group dialog.
        viewModel.tickerLiveData.observe(this) {
            detailAdapter.updateTime()
            if (groupDialog != null) {
                groupDialog!!.updateTime()
            }
        }
    }

    /**
     * Builds the rows by view type code. Codes 1, 3, 5, 7 and 8 are always added, 2 only while
     * grouping, and 4 only when a rider nick exists; goods rows go between 5 and 7. For example, a
     * grouping order with no rider and two goods gives 1, 2, 3, 5, goods, goods, 7, 8.
     */
    private fun setData(data: OrderDetailBean) {
        detailAdapter.setDetailData(data)
        val list: ArrayList<OrderDetailItemBean> = ArrayList()
        list.add(OrderDetailItemBean(1))
        if (data.inGrouping()) {
            list.add(OrderDetailItemBean(2))
        }
        list.add(OrderDetailItemBean(3))
        if (!data.riderNick.isNullOrEmpty()) {
            list.add(OrderDetailItemBean(4))
        }
        list.add(OrderDetailItemBean(5))
        if (data.goodsList != null && data.goodsList!!.isNotEmpty()) {
            val productList: ArrayList<OrderDetailItemBean> = ArrayList()
            for (goods in data.goodsList!!) {
                productList.add(OrderDetailItemBean(goods))
            }
            list.addAll(productList)
        }
        list.add(OrderDetailItemBean(7))
        list.add(OrderDetailItemBean(8))
        detailAdapter.setData(lifecycle, list)

        //刷新状态
        data.buildStateText(binding.flexbox) {
            onStateClick(it)
        }

        // Every load of a grouping order queues a new group dialog and starts the ticker again.
        if (data.inGrouping()) {
            groupDialog = OrderDetailGroupDialog.Builder(this).setBean(data).build()
            queueTrigger.add(DialogQueueTrigger(groupDialog!!))
            viewModel.ticker()
        }
        // 下单完成界面, 有提示满减
        if (submitCoupon && data.submitCoupon != null) {
            val couponReductionDialog =
                CouponReductionDialog.Builder(this).setCouponBean(data.submitCoupon!!).build()
            queueTrigger.add(DialogQueueTrigger(couponReductionDialog))
            // 只展示一次
            submitCoupon = false
            // Written back so the intent the activity keeps no longer asks for the hint.
            intent.putExtra("extra_boolean", false)
            setIntent(intent)
        }
    }


    /**
     * Maps state codes: 1 pay, 2 cancel after confirmation, 3 urge, 4 contact service, 5 complain,
     * 6 confirm receipt, 7 rebuy and 10 copy the share link. Any other code does nothing.
     */
    private fun onStateClick(state: Int) {
        when (state) {
            1 -> {
                //支付
                showPayTypeDialog()
            }
            2 -> {
                showCancelDialog()
            }
            3 -> {
                //催单
                showLoading()
                viewModel.orderUrge(orderId)
            }
            4 -> {
                contractService.contactService()
            }
            5 -> {
                //投诉
                NavigatorUtil.openOrderComplaint(this, orderId)
            }
            6 -> {
                showLoading()
                viewModel.orderReceived(orderId)
            }
            7 -> {
                // Rebuy only works for mallType 10; other orders get a "not supported" toast.
                if (detailAdapter.detailBean.mallType == 10) {
                    //拼团再来一单
                    showLoading()
                    viewModel.orderReBuy(orderId, 10)
                } else {
                    toast(R.string.string_not_support)
                }
            }
            10 ->{
                //分享
                CopyUtil.copyToClip(this, UrlHelper.orderGroupShare(detailAdapter.detailBean))
            }else ->{

            }
        }
    }

    /**
     * Type 30 (wallet) needs a password first. Every other type starts payment right away with no
     * password.
     */
    private fun showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeOrderDialog.Builder(this).setListener { bean ->
                // 30: 钱包支付, 需要输入支付密码
                if (bean.type == 30) {
                    showPayPwd()
                } else {
                    startPay(bean.type)
                }
            }.build()
        }
        ContextUtil.safeShowDialog(payTypeDialog, this)
    }

    /**
     * The loading indicator is hidden by the pay info observer or by the payment result callback.
     */
    private fun startPay(payType: Int, payPwd: String? = null) {
        showLoading()
        viewModel.getPayInfo(payType, payPwd, orderId)
    }

    private fun showPayPwd() {
        // If no pay password is set yet, the user is sent to the page that sets one, and no
        // payment starts.
        if (!UserUtil.getInstance().hasPayPwd()) {
            //没有设置过密码
            NavigatorUtil.openPayPwd(this)
            return
        }
        if (payPwdDialog == null) {
            payPwdDialog = DialogPayPwd.Builder(this).setListener_2 { pwd ->
                startPay(30, pwd)
            }.build()
        }
        ContextUtil.safeShowDialog(payPwdDialog, this)
    }


    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OkCancelDialog.Builder(this)
                .setContentRes(R.string.order_cancel_tips)
                .setListener {
                    // Only a confirmation (true) cancels the order; dismissing the dialog does
                    // nothing.
                    if (it) {
                        showLoading()
                        viewModel.orderCancel(orderId)
                    }
                }
                .build()
        }
        ContextUtil.safeShowDialog(cancelDialog, this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the load state allows it. Actions that change the order reload on
        // their own.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        showLoading()
        viewModel.getDetail(orderId, submitCoupon)
    }

    /**
     * refresh controls whether any result posts an order change message and reloads the detail.
     * Loading is hidden in every case.
     */
    private inner class OrderObserver(val refresh: Boolean) :
        StateObserver<Any>() {
        override fun onBaseDataChange(bean: BaseBean<Any>) {
            if (refresh) {
                GlobalUtil.getInstance().postOrderChangeMsg(orderId)
                reloadData()
            }
        }

        override fun onFinish() {
            hideLoading()
        }

        override fun toastResultMsg(): Boolean {
            return true
        }
    }
}

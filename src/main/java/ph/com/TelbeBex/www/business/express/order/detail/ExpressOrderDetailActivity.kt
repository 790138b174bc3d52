/*
 * Shows the express order named by the "extra_id" extra as a list of typed rows, and lets the user
 * pay insurance or freight when it is due. reloadData asks ExpressOrderDetailViewModel for the
 * detail, and the observer passes it to setData, which builds the rows and the bottom pay bar. To
 * pay, the user taps the pay button (plus a password for balance), which leads to getPayInfo.
 * payInfoLiveData then starts an external payment through launcher or, if the order is already
 * paid, reloads. Every paid outcome posts an order-change message for orderId before reloading.
 */
package ph.com.TelbeBex.www.business.express.order.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.submit.DialogPayPwd
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeExpressDialog
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.databinding.ActivityExpressOrderDetailBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * 快递订单详情
 */
class ExpressOrderDetailActivity : BaseActivity<ActivityExpressOrderDetailBinding>() {

    private var orderId = 0L

    private val detailAdapter by lazy { ExpressOrderDetailAdapter() }
    private val viewModel: ExpressOrderDetailViewModel by viewModels()

    private var payTypeDialog: PayTypeExpressDialog? = null
    private var payPwdDialog: DialogPayPwd? = null

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun createViewBinding(inflater: LayoutInflater): ActivityExpressOrderDetailBinding {
        return ActivityExpressOrderDetailBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The pay result is registered up front: "PaySuccess" broadcasts the change and refreshes,
        // while any other result only drops the loading that startPay showed.
        launcher = PayUtil.payRegister(this) {
            if (it == "PaySuccess") {
                ExpressUtil.instance.postOrderChangeMsg(orderId)
                reloadData()
            } else {
                hideLoading()
            }
        }
        orderId = intent.getLongExtra("extra_id", 0)
        setClick(binding.toPay)
        listenerObserver()
        detailAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // 复制订单号
                R.id.orderId -> CopyUtil.copyToClip(this, orderId.toString())
                // The pay-type row opens the chooser, whose selection is written back to the
                // adapter; onViewClick reads it from there when paying.
                R.id.payTypeRoot -> showPayTypeDialog()
            }
        }
        binding.recyclerView.adapter = detailAdapter
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.toPay -> {
                // 余额支付需要输入支付密码
                if (detailAdapter.payType.type == PayTypeBean.TypeBalance) {
                    showPayPwd()
                } else {
                    startPay(detailAdapter.payType.type)
                }
            }
        }
    }

    private fun listenerObserver() {
        viewModel.detailLiveDetailBean.observe(this, object : StateObserver<ExpressOrderDetailBean>() {
            override fun onDataChange(data: ExpressOrderDetailBean) {
                setData(data)
                loadState().loadSuccess()
            }

            override fun onDataEmpty() {
                // A response without data is reported as a parse error, so the screen shows the
                // error state and marks the load failed.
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
        viewModel.payInfoLiveData.observe(this, object : StateObserver<OrderSubmitBean>() {
            override fun onBaseDataChange(bean: BaseBean<OrderSubmitBean>) {
                val data = bean.data
                // There are three outcomes: no data toasts the server message; payStatus 0 hands
                // the order to PayUtil, whose result returns through launcher; anything else
                // counts as paid and refreshes.
                if (data == null) {
                    hideLoading()
                    toast(bean.message)
                } else if (data.payStatus == 0) {
                    // 还未支付成功
                    PayUtil.startPay(launcher, this@ExpressOrderDetailActivity, data)
                } else {
                    // 支付成功
                    toast(bean.message)
                    ExpressUtil.instance.postOrderChangeMsg(orderId)
                    reloadData()
                }
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }
        })
    }

    /**
     * 根据订单状态组装列表
     */
    private fun setData(data: ExpressOrderDetailBean) {
        // The whole bean goes to the adapter, and startPay later reads it back as detailBean; the
        // rows built below carry only a type, or one site or goods item.
        detailAdapter.setDetailData(data)
        val list = ArrayList<ExpressOrderDetailItemBean>()
        // Row order is fixed: address, then a pay tip when remark is set, tracking steps, company,
        // the cargo block, an optional pay type, optional order info, and tips.
        list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeAddress))
        if (!data.remark.isNullOrEmpty()) {
            list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeOrderPayTip))
        }
        // 物流节点，还没有节点时显示等待入库
        val siteList = data.siteList
        if (siteList.isNullOrEmpty()) {
            list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeStateWaitReceived))
        } else {
            list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeStateTop))
            siteList.forEach { list.add(ExpressOrderDetailItemBean(it)) }
            list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeStateBottom))
        }
        list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeCompany))
        // 货品
        list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeCargoTop))
        data.goodsList?.forEach { list.add(ExpressOrderDetailItemBean(it)) }
        list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeCargoBottom))
        // 待支付保费(10)或运费(70)时选择支付方式
        val toPay = data.status == 10 || data.status == 70
        if (toPay) {
            // payTypePos is the index the pay-type row is about to take. Example: with no remark,
            // no sites and two goods, the rows are address 0, waiting 1, company 2, cargo top 3,
            // goods 4 and 5, cargo bottom 6, so the pay type is row 7.
            detailAdapter.payTypePos = list.size
            list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypePayType))
        }
        // Order info appears once either the insurance payment record or the order payment record
        // exists.
        if (data.bondPay != null || data.orderPay != null) {
            list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeOrderInfo))
        }
        list.add(ExpressOrderDetailItemBean(ExpressOrderDetailItemBean.TypeTips))
        detailAdapter.setData(lifecycle, list)

        // The pay bar shows only for status 10 or 70: status 10 bills bondCost and status 70 bills
        // orderMoney, each with its own label and button text.
        binding.bottomLayout.visibility = if (toPay) View.VISIBLE else View.GONE
        if (data.status == 10) {
            binding.priceTip.setText(R.string.express_order_list_premium_to_pay)
            binding.totalPrice.text = data.getPrice(data.bondCost)
            binding.toPay.setText(R.string.express_order_list_to_pay_premium)
        } else if (data.status == 70) {
            binding.priceTip.setText(R.string.express_order_list_freight_to_pay)
            binding.totalPrice.text = data.getPrice(data.orderMoney)
            binding.toPay.setText(R.string.express_order_list_to_pay_freight)
        }
    }

    /**
     * 选择支付方式
     */
    private fun showPayTypeDialog() {
        // Built only once: initType takes the adapter's pay type at first use, and later openings
        // reuse this dialog.
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeExpressDialog(
                PayTypeOrderDialog.Builder(this)
                    .initType(detailAdapter.payType)
                    .setListener { detailAdapter.updatePayType(it) }
            )
        }
        ContextUtil.safeShowDialog(payTypeDialog, this)
    }

    private fun showPayPwd() {
        // Without a pay password the user is sent to set one, and no payment starts.
        if (!UserUtil.getInstance().hasPayPwd()) {
            // 没有设置过支付密码
            NavigatorUtil.openPayPwd(this)
            return
        }
        if (payPwdDialog == null) {
            payPwdDialog = DialogPayPwd.Builder(this).apply {
                // The entered password is sent with TypeBalance; this listener is fixed when the
                // dialog is first built.
                listener = Consumer<String?> { startPay(PayTypeBean.TypeBalance, it) }
            }.build()
        }
        ContextUtil.safeShowDialog(payPwdDialog, this)
    }

    private fun startPay(payType: Int, payPwd: String? = null) {
        showLoading()
        // payPwd stays null for non-balance types; the request uses the detail bean last passed to
        // setData.
        viewModel.getPayInfo(payType, payPwd, detailAdapter.detailBean)
    }

    override fun onResume() {
        super.onResume()
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        showLoading()
        // The loading shown here is hidden by the detail observer's onFinish.
        loadState().startLoad()
        viewModel.getDetail(orderId)
    }
}

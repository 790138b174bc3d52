/*
 * Builds and submits an air or sea express send order, chosen by the "extra_boolean" extra.
 * ExpressSendAdapter holds the form state: company, destination address, parcel numbers, cargo
 * rows, pay type and premium. The dialogs and the cargo editor write into it, and setTotalPrice
 * refreshes the premium after each change. submit checks the fields in turn and asks for a pay
 * password for balance payments; submitOrder then sends an ExpressSendBean through
 * ExpressSendViewModel. On success the order id is broadcast, then either an external payment
 * starts or the detail screen opens; the payment result also ends in the detail screen.
 */
package ph.com.TelbeBex.www.business.express.send

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.address.AddressEvent
import ph.com.TelbeBex.www.business.address.AddressViewModel
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.submit.DialogAddress
import ph.com.TelbeBex.www.business.order.submit.DialogPayPwd
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeExpressDialog
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.databinding.ActivityExpressSendBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.PaintUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.dialog.choose.BottomChooseDialog

/**
 * 物流寄件：选择快递公司、收货地址，填写包裹单号后提交寄件订单
 */
class ExpressSendActivity : BaseActivity<ActivityExpressSendBinding>() {

    /**
     * 是否空运
     */
    private val isAirWay by lazy { intent.getBooleanExtra("extra_boolean", false) }

    /**
     * 提交成功的订单ID
     */
    private var orderId = 0L

    /**
     * 正在编辑的货品位置
     */
    private var editPosition = -1

    private val adapter by lazy { ExpressSendAdapter() }
    private val mViewModel: ExpressSendViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()

    private var companyDialog: ExpressSendCompanyDialog? = null
    private var addressDialog: DialogAddress? = null
    private var orderNumberDialog: ExpressOrderNumberDialog? = null
    private var payTypeDialog: PayTypeExpressDialog? = null
    private var payPwdDialog: DialogPayPwd? = null

    private lateinit var payLauncher: ActivityResultLauncher<Intent>

    /**
     * 编辑货品信息的回调
     */
    private lateinit var editLauncher: ActivityResultLauncher<Intent>

    override fun createViewBinding(inflater: LayoutInflater): ActivityExpressSendBinding {
        return ActivityExpressSendBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(if (isAirWay) R.string.express_send_way_air else R.string.express_send_way_sea)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Every payment result, success or not, leads to the order detail, since the order already
        // exists once it has been submitted.
        payLauncher = PayUtil.payRegister(this) {
            openDetail()
        }
        // Registered before any click handler can launch it; a RESULT_OK carrying an
        // ExpressSendItemBean under "extra_data" is applied to the row at editPosition.
        editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.getParcelableExtra<ExpressSendItemBean>("extra_data")?.let { bean ->
                    afterEditCargo(bean)
                }
            }
        }
        setClick(binding.submit, binding.announcementClose)
        // The note comes from the "express_note_info" app config entry; a missing config or entry
        // hides the banner.
        setAnnouncement(GlobalUtil.instance.appInfoBean?.configMap?.get("express_note_info"))
        listenerObserver()

        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.companyLayout -> showCompanyDialog()
                R.id.toLayout -> showAddressDialog()
                R.id.orderNumber -> showOrderNumberDialog()
                R.id.payTypeRoot -> showPayTypeDialog()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            // 编辑货品信息
            val bean = adapter.peek(position) ?: return@setOnItemClickListener
            // Cargo editing needs a chosen company, because its id is passed to the editor; until
            // one is chosen, row clicks do nothing.
            val company = adapter.company ?: return@setOnItemClickListener
            // Saved so that the result, which arrives later through editLauncher, can find the row
            // that was clicked.
            editPosition = position
            editLauncher.launch(NavigatorUtil.buildExpressAdd(this, isAirWay, company.id, bean))
        }
        binding.recyclerView.adapter = adapter
        // The initial rows depend on the transport mode, and the premium is shown at once, before
        // any input.
        adapter.initData(lifecycle, isAirWay)
        setTotalPrice()
    }

    /**
     * 设置公告
     */
    private fun setAnnouncement(note: String?) {
        if (TextUtils.isEmpty(note)) {
            binding.announcementLayout.visibility = View.GONE
        } else {
            binding.announcementLayout.visibility = View.VISIBLE
            binding.announcementText.text = note
            // Posting waits for layout, so measuredWidth holds a real value, and the update runs
            // only while isAlive holds; the marquee is turned on only when the text is wider than
            // the view.
            binding.announcementText.post {
                if (isAlive) {
                    binding.announcementText.changeMarquee(
                        PaintUtil.measureLength(binding.announcementText, note) > binding.announcementText.measuredWidth
                    )
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.announcementClose -> binding.announcementLayout.visibility = View.GONE
            R.id.submit -> submit()
        }
    }

    /**
     * 选择快递公司
     */
    private fun showCompanyDialog() {
        // The company list is read once, when the dialog is first built; later shows reuse it.
        if (companyDialog == null) {
            companyDialog = ExpressSendCompanyDialog(
                BottomChooseDialog.Builder<ExpressCompanyBean>(this)
                    .setList(ExpressUtil.instance.companyList)
                    .setListener { adapter.updateCompany(it) }
            )
        }
        ContextUtil.safeShowDialog(companyDialog, this)
    }

    /**
     * 选择收货地址
     */
    private fun showAddressDialog() {
        if (addressDialog == null) {
            // initSelected uses the address chosen at first build, or -1 when there is none.
            addressDialog = DialogAddress.Builder(this, addressViewModel)
                .initSelected(adapter.toAddress?.id ?: -1L)
                .setListener { adapter.updateToAddress(it) }
                .build()
        }
        ContextUtil.safeShowDialog(addressDialog, this)
    }

    /**
     * 填写包裹单号(多个单号用逗号分隔)
     */
    private fun showOrderNumberDialog() {
        if (orderNumberDialog == null) {
            orderNumberDialog = ExpressOrderNumberDialog.Builder(this)
                .setListener { number ->
                    lifecycleScope.launch {
                        // New numbers can change the premium, so the total is recomputed after the
                        // adapter update.
                        adapter.updateOrderNumber(number)
                        setTotalPrice()
                    }
                }
                .build()
        }
        // The reused dialog gets the adapter's current numbers on every show, and the keyboard is
        // hidden first.
        orderNumberDialog!!.updateOrderNumber(adapter.orderNumber)
        ContextUtil.hideKeyboard(this)
        ContextUtil.safeShowDialog(orderNumberDialog, this)
    }

    /**
     * 选择支付方式
     */
    private fun showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeExpressDialog(
                PayTypeOrderDialog.Builder(this)
                    .initType(adapter.payType)
                    .setListener { adapter.updatePayType(it) }
            )
        }
        ContextUtil.safeShowDialog(payTypeDialog, this)
    }

    /**
     * 货品编辑完成，更新列表
     */
    private fun afterEditCargo(bean: ExpressSendItemBean) {
        // A result with no recorded position, or for a row no longer present, is ignored;
        // otherwise the edited values and id are copied into the existing row object.
        if (editPosition < 0) return
        val cargo = adapter.peek(editPosition) ?: return
        cargo.copyData(bean)
        cargo.id = bean.id
        adapter.notifyItemChanged(editPosition)
        setTotalPrice()
    }

    /**
     * 总保费
     */
    private fun setTotalPrice() {
        // Formats adapter.premium through money_prefix; it is called after each change that can
        // alter the premium.
        binding.totalPrice.text = getString(R.string.money_prefix, StringUtil.getDecimalString(adapter.premium))
    }

    /**
     * 提交前检查
     */
    private fun submit() {
        // Checks run in order and stop at the first gap: company, destination address, parcel
        // numbers; each one opens the dialog that fills it.
        if (adapter.company == null) {
            showCompanyDialog()
            return
        }
        if (adapter.toAddress == null) {
            toast(R.string.order_submit_address_empty)
            showAddressDialog()
            return
        }
        if (adapter.goodsId.isEmpty()) {
            toast(R.string.express_send_add_order_number_hint)
            showOrderNumberDialog()
            return
        }
        if (adapter.payType.type == PayTypeBean.TypeBalance) {
            // 余额支付需要输入支付密码
            showPayPwd()
            return
        }
        // Non-balance payments submit without a password.
        submitOrder(null)
    }

    private fun showPayPwd() {
        // Without a pay password the user is sent to set one, and the order is not submitted.
        if (!UserUtil.getInstance().hasPayPwd()) {
            NavigatorUtil.openPayPwd(this)
            return
        }
        if (payPwdDialog == null) {
            payPwdDialog = DialogPayPwd.Builder(this).apply {
                listener = Consumer<String?> { submitOrder(it) }
            }.build()
        }
        ContextUtil.safeShowDialog(payPwdDialog, this)
    }

    /**
     * 提交寄件订单
     */
    private fun submitOrder(payPwd: String?) {
        val company = adapter.company ?: return
        val bean = ExpressSendBean()
        bean.wayType = if (isAirWay) ExpressCompanyBean.AirWayType else ExpressCompanyBean.SeaWayType
        bean.bizId = company.id
        // Example: an air send whose company has no airWay sends fromAddrId 0, and toAddrId is
        // likewise 0 when no address is set.
        bean.fromAddrId = (if (isAirWay) company.airWay?.id else company.seaWay?.id) ?: 0L
        bean.toAddrId = adapter.toAddress?.id ?: 0L
        bean.payType = adapter.payType.type
        bean.payPwd = payPwd
        // Null parcel entries are dropped before sending.
        bean.goodsIds = adapter.goodsId.filterNotNull().toTypedArray()
        bean.isCollection = if (binding.collection.isChecked) 1 else 0
        showLoading()
        // The button stays disabled during the request to block a second submit; only the error
        // path enables it again.
        binding.submit.isEnabled = false
        mViewModel.submitOrder(bean)
    }

    private fun onSubmit(data: OrderSubmitBean) {
        orderId = data.orderId
        // The change is broadcast as soon as the order exists, whether or not a payment follows.
        ExpressUtil.instance.postOrderChangeMsg(orderId)
        // payStatus 0 starts a payment, whose result returns through payLauncher; any other value
        // goes straight to the detail screen.
        if (data.payStatus == 0) {
            PayUtil.startPay(payLauncher, this, data)
        } else {
            openDetail()
        }
    }

    /**
     * 打开订单详情
     */
    private fun openDetail() {
        hideLoading()
        // The send screen finishes after opening the detail, so going back does not return to the
        // submitted form.
        NavigatorUtil.openExpressOrderDetail(this, orderId)
        finish()
    }

    private fun listenerObserver() {
        LiveEventBus.get(AddressEvent::class.java).observe(this) {
            when (it.tag) {
                "AddressDel" -> {
                    val data = it.data
                    // Deleting the selected address elsewhere clears it here, and a newly added
                    // address becomes the selection.
                    if (data is Long && adapter.toAddress?.id == data) {
                        adapter.updateToAddress(null)
                    }
                }
                "AddressAdd" -> {
                    if (it.data is AddressBean) {
                        adapter.updateToAddress(it.data as AddressBean)
                    }
                }
            }
        }
        mViewModel.orderLiveData.observe(this, object : StateObserver<OrderSubmitBean>() {
            override fun onDataChange(data: OrderSubmitBean) {
                onSubmit(data)
            }

            override fun onBaseDataChange(bean: BaseBean<OrderSubmitBean>) {
                super.onBaseDataChange(bean)
                // payStatus 1 also toasts the server message.
                if (bean.data?.payStatus == 1) {
                    toast(bean.message)
                }
            }

            override fun onError(e: CustomException) {
                // Re-enables submit so the user can retry after an error.
                binding.submit.isEnabled = true
                hideLoading()
                toast(e.displayMessage)
            }
        })
    }
}

/*
 * Shows an order confirmation screen and turns it into a submitted order. onInit reads the order
 * kind and ids from the intent and finishes at once if they are missing. Each load fills the
 * shared submitBean request and the adapter from the returned SubmitBean; dialogs opened from list
 * rows then keep both in step. Submit checks the address and delivery time, may ask for a pay
 * password first, and sends submitBean. The result either starts payment through payLauncher or
 * opens the order detail, and LiveEventBus address events keep the chosen address valid meanwhile.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.address.AddressEvent
import ph.com.TelbeBex.www.business.address.AddressViewModel
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeOrderDialog
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityOrderSubmitBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class SubmitOrderActivity : BaseActivity<ActivityOrderSubmitBinding>() {

    private val adapter: SubmitOrderAdapter by lazy { SubmitOrderAdapter() }
    private val viewModel: SubmitViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Request body built up by setData and the dialog listeners and sent whole by submitOrder; an
     * addrId of 0 or less means no address is chosen, which onViewClick rejects.
     */
    private var submitBean: SubmitOrderBean = SubmitOrderBean()

    /**
     * Stays -1 until onInit reads the extra; it decides which intent extras are required, which
     * load call reloadData makes and whether payType is copied and a pay password asked for.
     */
    private var mallType: Int = -1

    private var cartIds: LongArray? = null
    private var goodsId: Long? = null
    private var pinId: Long? = null
    private var teamId: Long? = null
    /**
     * Last SubmitBean from the server; null until the first successful load, and setPrice does
     * nothing while it is null.
     */
    private var bean: SubmitBean? = null

    private var addressDialog: DialogAddress? = null
    private var couponsDialog: DialogCoupons? = null
    private var remarkDialog: DialogRemark? = null
    private var payTypeDialog: PayTypeOrderDialog? = null
    private var timeDialog: OptionsPickerView<String>? = null
    private var payPwdDialog: DialogPayPwd? = null
    /**
     * days and hours are parallel lists: hours[i] holds the time slots of days[i], and the picker
     * uses them as its first and second option levels.
     */
    private val days = ArrayList<String>()
    private val hours = ArrayList<List<String>>()
    /**
     * Set in onSubmit and read by openDetail, which runs either directly or from the payLauncher
     * callback.
     */
    private var orderId = 0L
    private lateinit var payLauncher: ActivityResultLauncher<Intent>

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderSubmitBinding {
        return ActivityOrderSubmitBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The callback opens the order detail for the orderId saved in onSubmit.
        payLauncher = PayUtil.payRegister(this) {
            openDetail()
        }
        mallType = intent.getIntExtra("extra_type", -1)
        when (mallType) {
            // cart based orders carry the selected cart ids
            10, 20 -> {
                cartIds = intent.getLongArrayExtra("extra_data")
                if (cartIds == null) {
                    finish()
                    return
                }
                if (cartIds!!.isEmpty()) {
                    finish()
                    return
                }
            }
            30 -> {
                goodsId = intent.getLongExtra("extra_data", -1)
                if (goodsId == null) {
                    finish()
                    return
                }
                // getLongExtra falls back to -1 when the extra is absent, so this check rejects a
                // missing id as well as a non-positive one.
                if (goodsId!! <= 0) {
                    finish()
                    return
                }
            }
            40 -> {
                // Either id may be absent (default 0); at least one positive id is required, and
                // both go to loadSubmitGroupInfo while teamId also goes to submitOrder.
                val id = intent.getLongExtra("extra_id", 0L)
                val id1 = intent.getLongExtra("extra_id1", 0L)
                if (id > 0) pinId = id
                if (id1 > 0) teamId = id1
                if (pinId == null && teamId == null) {
                    finish()
                    return
                }
            }
            else -> {
                finish()
                return
            }
        }
        binding.apply {
            setClick(submit)
            adapter.mallType = mallType
            // Each dialog is built the first time its row is tapped and then reused, so values
            // passed to its builder (initial selection, list, remark) are applied only on that
            // first build.
            adapter.setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    R.id.addressLayout -> {
                        if (addressDialog == null) {
                            addressDialog = DialogAddress.Builder(this@SubmitOrderActivity, addressViewModel)
                                .initSelected(adapter.address?.id ?: -1L)
                                .setListener {
                                    adapter.updateAddress(it)
                                    // The listener updates both the shown address and
                                    // submitBean.addrId, so what the user sees is what gets
                                    // submitted.
                                    submitBean.addrId = it.id
                                }.build()
                        }
                        ContextUtil.safeShowDialog(addressDialog, this@SubmitOrderActivity)
                    }
                    R.id.coupons -> {
                        if (couponsDialog == null) {
                            // Built from the loaded coupon list on first tap; on later taps only
                            // the selected id is refreshed from the adapter, since another path
                            // may have changed the coupon.
                            couponsDialog = DialogCoupons.Builder(this@SubmitOrderActivity, bean!!.couponList?.toMutableList())
                                .initSelected(adapter.coupon?.id ?: -1L)
                                .setListener_2 { data ->
                                    adapter.updateCoupon(data)
                                    // A null selection clears couponId, and setPrice then
                                    // recomputes the totals with a coupon amount of 0.
                                    submitBean.couponId = data?.id
                                    setPrice()
                                }.build()
                        } else {
                            couponsDialog?.updateSelectedId(adapter.coupon?.id ?: -1)
                        }
                        ContextUtil.safeShowDialog(couponsDialog, this@SubmitOrderActivity)
                    }
                    R.id.remark -> {
                        if (remarkDialog == null) {
                            remarkDialog = DialogRemark.Builder(this@SubmitOrderActivity)
                                .initRemark(adapter.remarkStr)
                                .setListener {
                                    adapter.updateRemark(it)
                                    submitBean.remark = it
                                }.build()
                        }
                        ContextUtil.safeShowDialog(remarkDialog, this@SubmitOrderActivity)
                    }
                    R.id.payTypeRoot -> {
                        if (payTypeDialog == null) {
                            payTypeDialog = PayTypeOrderDialog.Builder(this@SubmitOrderActivity)
                                .initType(adapter.payType)
                                .setListener { onChangePayType(it) }
                                .build()
                        }
                        ContextUtil.safeShowDialog(payTypeDialog, this@SubmitOrderActivity)
                    }
                    // timeDialog exists only if the loaded data had time slots; otherwise this tap
                    // does nothing.
                    R.id.deliveryTime -> timeDialog?.show()
                }
            }
            recyclerView.adapter = adapter
        }
        listenerObserver()
    }

    private fun onChangePayType(type: PayTypeBean) {
        // Only a different type is applied, and submitBean.payType is kept equal to the adapter's
        // pay type.
        if (type.type != adapter.payType.type) {
            adapter.updatePayType(type)
            submitBean.payType = type.type
        }
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.submit) {
            // Checks run in order: address, then delivery time, then the pay password case; each
            // failure toasts and stops.
            if (submitBean.addrId <= 0) {
                toast(R.string.order_submit_address_empty)
                return
            }
            if (TextUtils.isEmpty(submitBean.time)) {
                toast(R.string.order_submit_delivery_time_empty)
                return
            }
            when {
                // this pay type needs the pay password before submitting
                mallType != 30 && submitBean.payType == 30 -> {
                    showPayPwd()
                    return
                }
            }
            submitOrder()
        }
    }

    private fun submitOrder() {
        // orderType is copied from the adapter only when the user's onSer is 1; otherwise
        // submitBean keeps its current value.
        if (UserUtil.getInstance().bean?.onSer == 1) {
            submitBean.orderType = adapter.orderType
        }
        showLoading()
        // The button stays disabled until a result arrives; only the error path re-enables it,
        // because success leaves this screen.
        binding.submit.isEnabled = false
        viewModel.submitOrder(mallType, submitBean, teamId)
    }

    private fun showPayPwd() {
        // Without a pay password the setup screen opens instead and nothing is submitted; the user
        // must tap submit again.
        if (!UserUtil.getInstance().hasPayPwd()) {
            NavigatorUtil.openPayPwd(this)
            return
        }
        if (payPwdDialog == null) {
            // The entered password is stored in submitBean before submitting, so it travels with
            // the order request.
            payPwdDialog = DialogPayPwd.Builder(this).setListener_2 {
                submitBean.payPwd = it
                submitOrder()
            }.build()
        }
        ContextUtil.safeShowDialog(payPwdDialog, this)
    }

    private fun onSubmit(data: OrderSubmitBean) {
        // Marks the cart as changed for this mallType and posts an "OrderSubmit" UserEvent;
        // payStatus 0 starts payment, any other value goes straight to the detail.
        CartUtil.getInstance().cartModify(mallType)
        LiveEventBus.get(UserEvent::class.java).post(UserEvent("OrderSubmit"))
        orderId = data.orderId
        if (data.payStatus == 0) {
            PayUtil.startPay(payLauncher, this, data)
        } else {
            openDetail()
        }
    }

    private fun listenerObserver() {
        // Deleting the chosen address clears the selection, while a newly added address becomes
        // the selection.
        LiveEventBus.get(AddressEvent::class.java).observe(this, Observer {
            when (it.tag) {
                "AddressDel" -> {
                    val id = submitBean.addrId
                    val data = it.data
                    // Example: with addrId 12, deleting 12 clears the address and blocks submit
                    // until another is chosen; deleting 7 is ignored.
                    if (data is Long && id == data) {
                        submitBean.addrId = 0
                        adapter.updateAddress(null)
                    }
                }
                "AddressAdd" -> {
                    if (it.data is AddressBean) {
                        val address = it.data as AddressBean
                        submitBean.addrId = address.id
                        adapter.updateAddress(address)
                    }
                }
            }
        })
        viewModel.stateLiveData.observe(this, object : StateObserver<SubmitBean>() {
            override fun onDataChange(data: SubmitBean) {
                // An empty goods list is treated as a failed load, so setData never runs without
                // goods.
                if (data.goodsList.isNullOrEmpty()) {
                    onError(CustomException.unKnowError())
                    return
                }
                this@SubmitOrderActivity.setData(data)
                loadState().loadSuccess()
            }

            override fun onError(exception: CustomException) {
                toast(exception.displayMessage)
                showError(exception)
                loadState().loadFailed()
            }

            override fun onFinish() {
                hideLoading()
            }
        })
        viewModel.orderLiveData.observe(this, object : StateObserver<OrderSubmitBean>() {
            override fun onDataChange(data: OrderSubmitBean) {
                onSubmit(data)
            }

            override fun onError(exception: CustomException) {
                binding.submit.isEnabled = true
                hideLoading()
                toast(exception.displayMessage)
            }

            override fun onBaseDataChange(bean: BaseBean<OrderSubmitBean>) {
                super.onBaseDataChange(bean)
                // With payStatus 1 the server message is shown, since onSubmit then skips payment
                // and opens the detail directly.
                if (bean.data?.payStatus == 1) {
                    toast(bean.message)
                }
            }
        })
        addressViewModel.delLiveData.observe(this, SubmitOrderActivityAddressDelObserver())
    }

    private fun setData(data: SubmitBean) {
        bean = data
        // cartIds is rebuilt on every load with one entry per goods item, in list order, whatever
        // the mallType.
        submitBean.cartIds = LongArray(data.goodsList!!.size)
        for (i in 0 until data.goodsList!!.size) {
            // Marks the first and last rows for the adapter; with a single item the same row gets
            // both flags.
            data.goodsList!![0].first = true
            data.goodsList!![data.goodsList!!.size - 1].last = true
            submitBean.cartIds!![i] = data.goodsList!![i].cartId
        }
        // A returned address is preselected; without one, addrId keeps its current value.
        data.addrInfo?.apply {
            submitBean.addrId = id
            adapter.address = data.addrInfo
        }
        if (!data.timeList.isNullOrEmpty()) {
            buildTimeDialog(data.timeList!!)
        }
        var size = 0
        // The first coupon is preselected and the coupon count is passed on to setGoods.
        if (!data.couponList.isNullOrEmpty()) {
            adapter.coupon = data.couponList!![0]
            submitBean.couponId = data.couponList!![0].id
            size = data.couponList!!.size
        }
        if (mallType != 30) {
            // For mallType 30 submitBean.payType is left untouched, matching onViewClick, which
            // skips the password step for that type.
            submitBean.payType = adapter.payType.type
        }
        setPrice()
        adapter.setGoods(lifecycle, data.goodsList!!, StringUtil.getDecimalString(data.free2), size)
        binding.bottomLayout.visibility = View.VISIBLE
    }

    private fun setPrice() {
        if (bean != null) {
            val coupon = adapter.coupon
            // Example: totalPrice 100, freePrice 5 and a coupon of 20 give a pay price from 80 and
            // a discount from 25, each formatted by getPrice.
            val couponMoney = coupon?.freeMoney ?: 0f
            binding.payPrice.text = bean!!.getPrice(bean!!.totalPrice - couponMoney)
            binding.discountPrice.text = bean!!.getPrice(bean!!.freePrice + couponMoney)
        }
    }

    private fun buildTimeDialog(times: List<SubmitTimeBean>) {
        // days, hours and the picker are built only once; later loads reuse them and only redo the
        // preselection and setPicker below.
        if (timeDialog == null) {
            days.clear()
            hours.clear()
            for (bean in times) {
                days.add(bean.day!!)
                hours.add(bean.times!!)
            }
            timeDialog = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                val builder = StringBuilder()
                // options1 indexes the day and option2 the slot within that day; the joined "day
                // slot" text goes to both submitBean.time and the adapter.
                builder.append(days[options1])
                builder.append(" ")
                builder.append(hours[options1][option2])
                submitBean.time = builder.toString()
                adapter.updateDeliveryTime(builder.toString())
            }).setLayoutRes(R.layout.layout_pickerview_custom_time) {
                // The custom OK button calls returnData, which fires the select listener above,
                // and then closes the picker.
                it.findViewById<View>(R.id.okText).setOnClickListener { timeDialog!!.returnData(); timeDialog!!.dismiss() }
            }
                .isDialog(true)
                .setOutSideCancelable(true)
                .build()
            val dialog = timeDialog!!.dialog
            // full width picker anchored to the bottom of the screen
            val dialogLp = timeDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
            // Zeroed margins plus a full-width, bottom-gravity window make the picker span the
            // screen width.
            dialogLp.leftMargin = 0
            dialogLp.rightMargin = 0
            timeDialog!!.dialogContainerLayout.layoutParams = dialogLp
            val window = dialog.window
            if (window != null) {
                val wlp: WindowManager.LayoutParams = window.attributes
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = wlp
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
            }
        }
        // preselect the first available slot
        val timeText = StringBuilder()
        // Example: days [D1, D2] and hours [[S1, S2], [S3]] preset the time to "D1 S1", so submit
        // passes the time check without opening the picker.
        timeText.append(days[0])
        timeText.append(" ")
        timeText.append(hours[0][0])
        submitBean.time = timeText.toString()
        adapter.deliveryTime = timeText.toString()
        // setPicker runs on every call, so the picker always shows the current days and hours
        // lists.
        timeDialog!!.setPicker(days, hours)
    }

    private fun openDetail() {
        hideLoading()
        // This screen finishes after opening the detail, so back does not return to an order that
        // has already been submitted.
        NavigatorUtil.openOrderDetail(this, orderId, true)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Data is loaded here rather than in onInit, so it runs on first show and again on each
        // resume when loadState().canLoad() allows it.
        if (loadState().canLoad()) reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        showLoading()
        loadState().startLoad()
        when (mallType) {
            // onInit has already ensured the ids each branch needs: cartIds for 10 and 20, pinId
            // or teamId for 40, goodsId for 30.
            10, 20 -> viewModel.loadSubmitInfo(mallType, cartIds!!)
            40 -> viewModel.loadSubmitGroupInfo(pinId, teamId)
            30 -> viewModel.loadSubmitVitaminInfo(goodsId!!)
        }
    }
}

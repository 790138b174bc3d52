/*
 * Shows an express order's detail screen as a list of mixed rows, where each row's integer type
 * picks a view binding and a holder in createDataViewHolder. Only the cargo rows (type 3) and
 * state rows (type 6) read their own row bean. Every other holder reads the whole order from the
 * shared detailBean, so setDetailData has to be called before any row binds. The selected payment
 * method lives in the adapter, and updatePayType redraws just the row at payTypePos. The DiffUtil
 * callback keeps single-purpose rows in place when a new list arrives.
 */
package ph.com.TelbeBex.www.business.express.order.detail

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseNoDataViewHolder
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailAddressBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailCargoBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailCargoBottomBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailCargoTopBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailCompanyBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailOrderInfoBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailStateBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailStateBottomBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailStateTopBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderDetailStateWaitReceivedBinding
import ph.com.TelbeBex.www.databinding.ItemExpressOrderPayTipBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendPayTypeBinding
import ph.com.TelbeBex.www.databinding.ItemExpressSendTipBinding
import ph.com.TelbeBex.www.utils.DateUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * The anonymous ItemCallback decides how a new list is matched against the old one. Identity and
 * content checks both look only at type first, and rows of different types are compared with
 * equals.
 */
class ExpressOrderDetailAdapter : BaseAdapter<ExpressOrderDetailItemBean>(object :
    DiffUtil.ItemCallback<ExpressOrderDetailItemBean>() {

    /**
     * Any two rows that share one of the listed types count as the same item, so DiffUtil moves or
     * keeps them rather than removing and re-adding them. Cargo rows (3), cargo-bottom rows (4),
     * state rows (6), pay-tip rows (10) and any other types fall back to equals, so they only
     * match when their beans are equal.
     */
    override fun areItemsTheSame(
        oldItem: ExpressOrderDetailItemBean,
        newItem: ExpressOrderDetailItemBean
    ): Boolean {
        return when {
            oldItem.type == newItem.type -> {
                when (oldItem.type) {
                    1,
                    2,
                    5,
                    7,
                    8,
                    9,
                    11,
                    12,
                    13 -> true
                    else -> {
                        oldItem == newItem
                    }
                }
            }
            else -> oldItem == newItem
        }
    }

    /**
     * Same list as areItemsTheSame except type 11, the pay type row, whose contents are still
     * compared with equals. For the listed types, returning true means a new list never rebinds
     * them, even if detailBean changed in the meantime.
     */
    override fun areContentsTheSame(
        oldItem: ExpressOrderDetailItemBean,
        newItem: ExpressOrderDetailItemBean
    ): Boolean {
        return when {
            oldItem.type == newItem.type -> {
                when (oldItem.type) {
                    1,
                    2,
                    5,
                    7,
                    8,
                    9,
                    12,
                    13 -> true
                    else -> {
                        oldItem == newItem
                    }
                }
            }
            else -> oldItem == newItem
        }
    }
}) {

    // Payload passed with notifyItemChanged so that only the pay type row is told about a payment
    // method change.
    private val PayTypeChange = "PayTypeChange"

    // Shared order that most holders bind from. Reading it before setDetailData throws
    // UninitializedPropertyAccessException.
    lateinit var detailBean: ExpressOrderDetailBean

    // 支付方式
    var payType = PayTypeBean.alipay()
    // Adapter position of the pay type row, used by updatePayType. It starts at 0, so the caller
    // has to set it to where the type 11 row actually sits.
    var payTypePos = 0

    // Only stores the bean and does not notify the adapter, so it should be called before the list
    // is submitted for the rows to pick it up.
    fun setDetailData(detailBean: ExpressOrderDetailBean) {
        this.detailBean = detailBean
    }
    
    // Stores the new method first, then notifies with the PayTypeChange payload, so PayTypeHolder
    // reads the updated payType when it rebinds.
    fun updatePayType(payType: PayTypeBean) {
        this.payType = payType
        notifyItemChanged(payTypePos, PayTypeChange)
    }

    // Passes false as the third argument to the base class's createViewHolder, which handles view
    // creation for this adapter.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ExpressOrderDetailItemBean, *> {
        return super.createViewHolder(parent, viewType, false)
    }

    // The view type is the row bean's own type. A missing item maps to 0, which none of the
    // branches in createDataViewHolder matches.
    override fun getItemViewType(position: Int): Int {
        return peek(position)?.type ?: 0
    }

    // Maps each type from 1 to 13 to a binding and holder. Cargo-top (2), state-top (5),
    // state-bottom (7) and wait-received (8) rows use BaseNoDataViewHolder, so they show their
    // layout without binding any data.
    override fun createDataViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseRecyclerViewHolder<ExpressOrderDetailItemBean, *> {
        return when (viewType) {
            1 -> {
                val b = ItemExpressOrderDetailAddressBinding.inflate(
                    inflate(parent), parent, false
                )
                AddressHolder(b)
            }

            2 -> {
                val b = ItemExpressOrderDetailCargoTopBinding.inflate(
                    inflate(parent), parent, false
                )
                BaseNoDataViewHolder(b)
            }

            3 -> {
                val b = ItemExpressOrderDetailCargoBinding.inflate(
                    inflate(parent), parent, false
                )
                CargoHolder(b)
            }

            4 -> {
                val b = ItemExpressOrderDetailCargoBottomBinding.inflate(
                    inflate(parent), parent, false
                )
                CargoBottomHolder(b)
            }

            5 -> {
                val b = ItemExpressOrderDetailStateTopBinding.inflate(
                    inflate(parent), parent, false
                )
                BaseNoDataViewHolder(b)
            }

            6 -> {
                val b = ItemExpressOrderDetailStateBinding.inflate(
                    inflate(parent), parent, false
                )
                StateHolder(b)
            }

            7 -> {
                val b = ItemExpressOrderDetailStateBottomBinding.inflate(
                    inflate(parent), parent, false
                )
                BaseNoDataViewHolder(b)
            }

            8 -> {
                val b = ItemExpressOrderDetailStateWaitReceivedBinding.inflate(
                    inflate(parent), parent, false
                )
                BaseNoDataViewHolder(b)
            }

            9 -> {
                val b = ItemExpressOrderDetailCompanyBinding.inflate(
                    inflate(parent), parent, false
                )
                CompanyHolder(b)
            }

            10 -> {
                val b = ItemExpressOrderPayTipBinding.inflate(
                    inflate(parent), parent, false
                )
                OrderPayTipHolder(b)
            }

            11 -> {
                val b = ItemExpressSendPayTypeBinding.inflate(
                    inflate(parent), parent, false
                )
                PayTypeHolder(b)
            }

            12 -> {
                val b = ItemExpressSendTipBinding.inflate(
                    inflate(parent), parent, false
                )
                TipHolder(b)
            }

            13 -> {
                val b = ItemExpressOrderDetailOrderInfoBinding.inflate(
                    inflate(parent), parent, false
                )
                InfoHolder(b)
            }

            else -> {
                // 未知类型
                null!!
            }
        }
    }

    inner class AddressHolder(b: ViewBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderDetailAddressBinding>(
        b
    ) {

        /**
         * Fills the order id and status from detailBean rather than from the row bean, and
         * registers the order id view with addClick.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            addClick(binding.orderId)
            binding.orderId.text = this.context
                .getString(R.string.express_order_list_order_id, detailBean.id)
            binding.orderState.setText(detailBean.statusTitle)
        }
    }

    inner class CargoHolder(b: ViewBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderDetailCargoBinding>(
        b
    ) {
        /**
         * Does nothing when the row has no cargo. The package number and insured amount/premium
         * line are always filled, while category and weight appear only once the order status is
         * 70 or higher.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            bean.cargo?.run {
                binding.orderNumber.text = packNo
                binding.insured.text = context.getString(
                    R.string.express_order_detail_cargo_insured_premium,
                    getPrice(bondMoney, false),
                    getPrice(bondCost, false)
                )

                // 订单状态不低于70时才显示品类和重量
                ViewUtil.showHide(
                    detailBean.status >= 70,
                    binding.cate,
                    binding.weight
                )

                // Repeats the status check that controls visibility, so hidden views are not
                // filled.
                if (detailBean.status >= 70) {
                    binding.cate.text = getCateName(context)

                    val weightText = SpannableStringBuilder()
                    // cateType 10 gets the weight label and any other value gets the spec label,
                    // and the amount is appended to that label.
                    if (cateType == 10) {
                        weightText.append(context.getString(R.string.express_send_cargo_weight))
                    } else {
                        weightText.append(context.getString(R.string.express_send_cargo_spec))
                    }
                    // Without a spec, the amount goes through the string_weight format. With one,
                    // the decimal string and the spec are joined with no space, so a spec of "kg"
                    // with an amount rendered as "2.5" gives "2.5kg".
                    if (TextUtils.isEmpty(getSpec())) {
                        weightText.append(
                            context.getString(
                                R.string.string_weight, StringUtil.getDecimalString(goodsWt)
                            )
                        )
                    } else {
                        weightText.append(
                            "${StringUtil.getDecimalString(goodsWt)}${getSpec()}"
                        )
                    }

                    binding.weight.text = weightText
                }
            }
        }

        private fun nextCargo(position: Int): Boolean {
            if (position == itemCount - 1) {
                return false
            }
            return peek(position + 1)?.type == 3
        }
    }

    inner class CargoBottomHolder(b: ViewBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderDetailCargoBottomBinding>(
        b
    ) {
        /**
         * The premium text is set for every status, even when the view is hidden below. Status 10
         * shows freight as the pay-on-delivery label next to the premium.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            binding.premium.text = detailBean.getPrice(detailBean.bondCost, false)
            when {
                detailBean.status == 10 -> {
                    binding.payInfoTitle.visibility = View.INVISIBLE

                    ViewUtil.show(binding.freightTitle, binding.freight, binding.premiumTitle, binding.premium)
                    binding.freight.text = context.getString(R.string.pay_type_on_delivery)
                }
                // Status exactly 70 hides the premium and shows only the order money as freight.
                // INVISIBLE on payInfoTitle keeps its space in the layout.
                detailBean.status == 70 -> {
                    binding.payInfoTitle.visibility = View.INVISIBLE

                    ViewUtil.hide(binding.premiumTitle, binding.premium)
                    ViewUtil.show(binding.freightTitle, binding.freight)
                    binding.freight.text = detailBean.getPrice(detailBean.orderMoney, false)
                }
                else -> {
                    ViewUtil.show(binding.payInfoTitle, binding.premiumTitle, binding.premium)
                    ViewUtil.showHide(detailBean.status > 70, binding.freightTitle, binding.freight)

                    if (detailBean.status > 70) {
                        binding.freight.text = detailBean.getPrice(detailBean.orderMoney, false)
                    }
                }
            }
        }
    }

    inner class StateHolder(b: ViewBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderDetailStateBinding>(
        b
    ) {
        /**
         * Draws a timeline. A connector is shown only toward neighbouring state rows, so in a run
         * of three, the first has no top line and the last has no bottom line. INVISIBLE keeps the
         * node aligned.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            binding.topLine.visibility = if (preState(position)) View.VISIBLE else View.INVISIBLE
            binding.bottomLine.visibility = if (nextState(position)) View.VISIBLE else View.INVISIBLE

            bean.site?.run {
                binding.state.setText(statusTitle)

                // Every branch sets both size and text, so a recycled view never keeps the badge
                // from an earlier status. Assigning layoutParams back makes the view lay out again
                // with the new size.
                val params = binding.stateTitle.layoutParams as ConstraintLayout.LayoutParams
                // Status 30, 100 and 110 get a 27dp labelled badge, and every other status gets an
                // 11dp dot with empty text.
                when (status) {
                    30,
                    100,
                    110 -> {
                        params.width = DisplayUtil.dp2px(27F)
                        params.height = DisplayUtil.dp2px(27F)
                    }

                    else -> {
                        params.width = DisplayUtil.dp2px(11F)
                        params.height = DisplayUtil.dp2px(11F)
                    }
                }
                binding.stateTitle.layoutParams = params

                // Status 30 is labelled with the send string, and 100 and 110 with the receive
                // string.
                when (status) {
                    30 -> {
                        binding.stateTitle.setText(R.string.express_order_detail_send)
                    }

                    100, 110 -> {
                        binding.stateTitle.setText(R.string.express_order_detail_receive)
                    }

                    else -> {
                        binding.stateTitle.text = ""
                    }
                }

                binding.time.text = DateUtil.formatYMDHm(gmtCreate)
                binding.info.text = title
            }
        }

        /**
         * Position 0 has no row above it, so it can never have a top connector.
         */
        private fun preState(position: Int): Boolean {
            if (position == 0) {
                return false
            }
            return peek(position - 1)?.type == 6
        }

        /**
         * The last position has no row below it, which stops the peek from going past the end.
         */
        private fun nextState(position: Int): Boolean {
            if (position == itemCount - 1) {
                return false
            }
            return peek(position + 1)?.type == 6
        }
    }

    inner class CompanyHolder(b: ItemExpressOrderDetailCompanyBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderDetailCompanyBinding>(
        b
    ) {
        /**
         * wayType 10 shows the air label, and any other value, including missing ones, shows sea.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            binding.company.text = detailBean.bizInfo?.name
            binding.way.setText(
                if (detailBean.wayType == 10)
                    R.string.express_send_way_air
                else R.string.express_send_way_sea
            )
            // The first address entry supplies the origin as plain address text, and the second
            // supplies the destination through getAddressDetail.
            detailBean.bizInfo?.run {
                binding.from.text = addrList?.get(0)?.address

                binding.to.text = addrList?.get(1)?.getAddressDetail()
            }
        }
    }

    inner class OrderPayTipHolder(b: ItemExpressOrderPayTipBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderPayTipBinding>(
        b
    ) {
        /**
         * Shows detailBean's remark and ignores the row bean.
         */
        override fun bindData(b: ExpressOrderDetailItemBean, position: Int) {
            binding.tip.text = detailBean.remark
        }
    }

    inner class PayTypeHolder(
        b: ViewBinding
    ) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressSendPayTypeBinding>(b) {

        /**
         * Sends the full bind into the payload overload, so a full bind and a PayTypeChange
         * refresh run the same code.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            bindData(bean, position, null)
        }

        /**
         * Ignores the payload and always redraws the name of the adapter's current payType.
         */
        override fun bindData(t: ExpressOrderDetailItemBean, position: Int, payload: Any?) {
            addClick(binding.payTypeRoot)
            binding.payType.setText(payType.nameRes)
        }
    }

    inner class TipHolder(
        b: ViewBinding
    ) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressSendTipBinding>(b) {
        /**
         * Builds a single sentence: tip1, the sea label in red, priceH in brackets, a comma, the
         * air label in red, priceK in brackets when present, then tip2.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            detailBean.bizInfo?.run {
                val t = SpannableStringBuilder(context.getString(R.string.express_order_detail_tip1))

                val st = SpannableString(context.getString(R.string.express_send_way_sea))
                // SPAN_EXCLUSIVE_EXCLUSIVE over the whole label colours only that label, so text
                // appended later is not coloured.
                st.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff3333)),
                    0,
                    st.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                t.append(st)
                val ph = SpannableString(context.getString(R.string.string_brackets, priceH))
                t.append(ph)
                t.append(context.getString(R.string.string_comma))

                val at = SpannableString(context.getString(R.string.express_send_way_air))
                at.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff3333)),
                    0,
                    at.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                t.append(at)
                priceK?.let {
                    val ak = SpannableString(context.getString(R.string.string_brackets, it))
                    t.append(ak)
                }

                t.append(context.getString(R.string.express_order_detail_tip2))

                binding.tip.text = t
            }
        }
    }

    inner class InfoHolder(b: ViewBinding) : BaseRecyclerViewHolder<ExpressOrderDetailItemBean, ItemExpressOrderDetailOrderInfoBinding>(
        b
    ) {
        /**
         * Each payment line is set only when its payment object exists. The rider's nickname and
         * phone are always copied from detailBean.
         */
        override fun bindData(bean: ExpressOrderDetailItemBean, position: Int) {
            detailBean.bondPay?.run {
                binding.premium.setText(PayTypeBean.payText(payType))
            }
            detailBean.orderPay?.run {
                binding.freight.setText(PayTypeBean.payText(payType))
            }
            binding.deliveryCourier.text = detailBean.riderNick
            binding.contactNumber.text = detailBean.riderPhone
        }
    }

}

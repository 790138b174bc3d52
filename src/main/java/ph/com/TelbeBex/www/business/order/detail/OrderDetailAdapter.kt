/*
 * Binds the order detail screen as a RecyclerView list whose rows are picked by each
 * OrderDetailItemBean's type: status, group countdown, address, rider, goods header, goods rows,
 * totals and order info. setDetailData must run before any row binds, because most holders read
 * the shared detailBean rather than their own item, and the goods row reads both its item's bean
 * and detailBean. New rows reach createDataViewHolder through the base adapter's createViewHolder.
 * The DiffUtil callback decides which rows rebind when a new list is submitted. updateTime sends a
 * payload to index 1 so only the group countdown refreshes.
 */
package ph.com.TelbeBex.www.business.order.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.databinding.ItemOrderDetailAddressBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGoodsBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGoodsBottomBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGoodsTopBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGroupBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailOrderInfoBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailRiderBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailStateBinding
import ph.com.TelbeBex.www.utils.DateUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 订单详情
 */
class OrderDetailAdapter : BaseAdapter<OrderDetailItemBean>(object :
    DiffUtil.ItemCallback<OrderDetailItemBean>() {
    /**
     * Address, rider, goods header, goods footer and order info rows count as the same item
     * whenever their types match. Goods rows match when their bean values are equal. Any other
     * type, or a change of type, falls back to equality of the whole item.
     */
    override fun areItemsTheSame(
        oldItem: OrderDetailItemBean,
        newItem: OrderDetailItemBean
    ): Boolean {

        return if (oldItem.type == newItem.type) {
            when (oldItem.type) {
                TYPE_ORDER_ADDRESS,
                TYPE_RIDER,
                TYPE_GOODS_TOP,
                TYPE_GOODS_BOTTOM,
                TYPE_ORDER_INFO -> true
                TYPE_GOODS -> oldItem.bean == newItem.bean
                else -> oldItem == newItem
            }
        } else {
            oldItem == newItem
        }
    }

    /**
     * Returning false for the status and single-section rows makes DiffUtil report them as changed
     * on every submission. They therefore rebind and pick up fresh values from detailBean, which
     * is not part of the item compared here.
     */
    override fun areContentsTheSame(
        oldItem: OrderDetailItemBean,
        newItem: OrderDetailItemBean
    ): Boolean {
        return if (oldItem.type == newItem.type) {
            when (oldItem.type) {
                TYPE_STATE,
                TYPE_ORDER_ADDRESS,
                TYPE_RIDER,
                TYPE_GOODS_TOP,
                TYPE_GOODS_BOTTOM,
                TYPE_ORDER_INFO -> false
                else -> oldItem == newItem
            }
        } else {
            oldItem == newItem
        }
    }

}) {

    companion object {
        /**
         * These values double as view types. None of them is 0, which is what getItemViewType
         * returns for a missing item.
         */
        private const val TYPE_STATE = 1//订单状态
        private const val TYPE_DELIVER_GROUP = 2//配送团
        private const val TYPE_ORDER_ADDRESS = 3//送货地址
        private const val TYPE_RIDER = 4//骑手信息
        private const val TYPE_GOODS_TOP = 5//商品列表
        private const val TYPE_GOODS = 6//商品列表
        private const val TYPE_GOODS_BOTTOM = 7//商品列表
        private const val TYPE_ORDER_INFO = 8//订单信息
    }

    ///////////////////////////////////////////////////////////////////////////
    // 参数
    ///////////////////////////////////////////////////////////////////////////
    lateinit var detailBean: OrderDetailBean

    ///////////////////////////////////////////////////////////////////////////
    // 方法
    ///////////////////////////////////////////////////////////////////////////
    fun setDetailData(detailBean: OrderDetailBean) {
        // Holders read this field at bind time, so it must be set before rows bind; reading the
        // lateinit field earlier throws.
        this.detailBean = detailBean
    }

    /**
     * 刷新团倒计时
     */
    fun updateTime() {
        // Targets position 1, so the group row must sit at that index for the refresh to reach
        // GroupHolder. The timeChange payload lets GroupHolder's payload overload advance only the
        // countdown instead of rebinding the whole row.
        notifyItemChanged(1,timeChange)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<OrderDetailItemBean, *> {
        return createViewHolder(parent, viewType, false)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item maps to 0, which createDataViewHolder has no branch for.
        return peek(position)?.type ?: 0
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<OrderDetailItemBean, *> {
        // Each type inflates its own view binding against parent without attaching it. Any
        // unmatched type, including 0, reaches the else branch, whose null!! throws a
        // NullPointerException.
        return when (viewType) {
            TYPE_STATE -> StateHolder(
                ItemOrderDetailStateBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            TYPE_DELIVER_GROUP -> GroupHolder(
                ItemOrderDetailGroupBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            TYPE_ORDER_ADDRESS -> AddressHolder(
                ItemOrderDetailAddressBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            TYPE_RIDER -> RiderHolder(
                ItemOrderDetailRiderBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            TYPE_GOODS_TOP -> GoodsTopHolder(
                ItemOrderDetailGoodsTopBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            TYPE_GOODS -> GoodsHolder(
                ItemOrderDetailGoodsBinding.inflate(
                    inflate(
                        parent
                    ), parent, false
                )
            )
            TYPE_GOODS_BOTTOM -> GoodsBottomHolder(
                ItemOrderDetailGoodsBottomBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            TYPE_ORDER_INFO -> OrderInfoHolder(
                ItemOrderDetailOrderInfoBinding.inflate(
                    inflate(parent),
                    parent,
                    false
                )
            )
            else -> null!!
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ViewHolder
    ///////////////////////////////////////////////////////////////////////////

    inner class StateHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailStateBinding>(
            b
        ) {
        override fun bindData(bean: OrderDetailItemBean, position: Int) {
            // Image, title and tip all come from detailBean's status helpers; the item bean passed
            // in is not read.
            binding.stateImage.setImageResource(detailBean.getStatusRes())
            binding.state.setText(detailBean.getStatusTitle())
            binding.stateTips.setText(detailBean.getStatusTipRes())
        }
    }

    // Payload marker sent by updateTime. GroupHolder's payload bindData does not inspect it, so
    // any payload on that row just advances the countdown.
    val timeChange="TimeChange"

    inner class GroupHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailGroupBinding>(
            b
        ) {
        override fun bindData(bean: OrderDetailItemBean, position: Int) {
            addClick(binding.groupLayout)

            // Remaining participants: with pinUserNeed 5 and pinUserNow 3 the row shows 2, and
            // without pinProg it shows 0.
            val left = detailBean.pinProg?.run {
                pinUserNeed - pinUserNow
            } ?: 0

            // The count sits between two string pieces and is styled red at 15sp across its full
            // length, e.g. prefix, then a red "2", then suffix.
            binding.leftPerson.text = SpannableStringBuilder().apply {
                append(context.getString(R.string.home_module_group_hall_left_person1))
                append(SpannableString(left.toString()).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context, R.color.color_ff3333
                            )
                        ),
                        0, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(DisplayUtil.sp2px(15f)),
                        0, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
                append(context.getString(R.string.home_module_group_hall_left_person2))
            }
            // The end time is set first so the immediate countdown refresh below has a target;
            // later ticks from updateTime go straight to the payload overload.
            binding.groupTime.setTime(detailBean.gmtEnd)
            bindData(bean, position, null)
        }

        override fun bindData(bean: OrderDetailItemBean, position: Int, payload: Any?) {
            binding.groupTime.updateTime()
        }
    }

    inner class RiderHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailRiderBinding>(
            b
        ) {
        override fun bindData(t: OrderDetailItemBean, position: Int) {
            // riderMap is registered with the base holder's click handling, while the rider name
            // is plain text.
            addClick(binding.riderMap)
            binding.rider.text = detailBean.riderNick
        }
    }

    inner class AddressHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailAddressBinding>(
            b
        ) {
        override fun bindData(bean: OrderDetailItemBean, position: Int) {
            binding.apply {
                // addrInfo is dereferenced with !!, so an order without address info throws while
                // binding this row.
                name.text = detailBean.addrInfo!!.name
                phone.text = detailBean.addrInfo!!.phone
                address.text = detailBean.addrInfo!!.getAddressDetail()
                time.text =
                    context.getString(R.string.order_detail_order_delivery_time_prefix,
                        detailBean.deliverTime)
                // Visibility is set in both branches because a recycled holder may still carry the
                // previous row's state.
                if (TextUtils.isEmpty(detailBean.remark)) {
                    remark.visibility = View.GONE
                } else {
                    remark.visibility = View.VISIBLE
                    remark.text =
                        context.getString(R.string.order_detail_order_remark_prefix,
                            detailBean.remark)
                }
                detailBean.addrInfo!!.currentItemTag().apply {
                    // A 0 resource id means no usable resource, so the tag hides if any one of the
                    // three is 0 rather than showing partial styling.
                    if (bgRes == 0 || colorRes == 0 || nameRes == 0) {
                        addressTag.visibility = View.GONE
                    } else {
                        addressTag.visibility = View.VISIBLE
                        addressTag.setText(nameRes)
                        addressTag.setTextColor(ContextCompat.getColor(context, colorRes))
                        addressTag.setBackgroundResource(bgRes)
                    }
                }
            }
        }
    }

    //商品列表top
    inner class GoodsTopHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailGoodsTopBinding>(
            b
        ) {
        override fun bindData(bean: OrderDetailItemBean, position: Int) {
            // Full binds route through the payload overload, so both paths set the same goods
            // count text.
            bindData(bean, position, null)
        }

        override fun bindData(bean: OrderDetailItemBean, position: Int, payload: Any?) {
            binding.goodsNum.text= context.getString(R.string.order_detail_goods_list, detailBean.goodsNum)
        }
    }

    inner class GoodsHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailGoodsBinding>(
            b
        ) {
        override fun bindData(b: OrderDetailItemBean, position: Int) {
            // A goods row with no bean leaves the views as they were, which on a recycled holder
            // means the previous goods' content.
            b.bean?.apply {
                GlideUtil.loadSquareImage(
                    GlideApp.with(binding.goodsImage),
                    imgUrl,
                    binding.goodsImage
                )
                binding.goodsName.text =getName()
                binding.goodsTitle.text =getTitle()
                // When mallType is 30, the price line shows the order's free2 amount with the
                // vitamin suffix instead of the goods' buyerPrice, so every goods row in such an
                // order shows the same figure.
                if (detailBean.mallType == 30){
                    binding.price.text =context.getString(R.string.category_vitamin_suffix, StringUtil.getDecimalString(detailBean.free2))
                }else{
                    binding.price.text =getPrice(buyerPrice)
                }
                binding.goodsNum.text =context.getString(R.string.order_submit_goods_num, goodsNum)

            }
        }
    }

    //商品列表bottom
    inner class GoodsBottomHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailGoodsBottomBinding>(
            b
        ) {
        override fun bindData(bean: OrderDetailItemBean, position: Int) {
            // mallType 30 switches the whole summary. Total and vitamin both take free2, while
            // coupons and discount become 0. Otherwise total is orderMoney, coupons is free1,
            // discount is orgMoney minus realMoney, and vitamin is 0.
            val goodsTotalMoney=if(detailBean.mallType == 30)detailBean.free2 else detailBean.orderMoney

            binding.goodsTotal.text = context.getString(
                if(detailBean.mallType == 30)R.string.order_detail_goods_total_vitamin else R.string.order_detail_goods_total,
                StringUtil.getDecimalString(goodsTotalMoney))



            val coupons=if(detailBean.mallType == 30)0f else detailBean.free1
            binding.coupons.text = reducePrice(coupons)
            // The coupon row hides at 0, while the discount row below stays visible and shows the
            // zero price.
            ViewUtil.showHide(coupons>0f, binding.couponsTitle, binding.coupons)

            // Example: orgMoney 100 and realMoney 80 give a discount of 20, shown through the
            // reduce template.
            val discount= if(detailBean.mallType == 30) 0f else detailBean.orgMoney-detailBean.realMoney
            binding.discount.text = reducePrice(discount)

            val vitamin= if(detailBean.mallType == 30) detailBean.free2 else 0f
            binding.vitamin.text = reducePrice(vitamin,true)
            ViewUtil.showHide(vitamin>0f, binding.vitaminTitle, binding.vitamin)

            // The paid amount uses realMoney whatever mallType is.
            binding.realPay.text = detailBean.getPrice(detailBean.realMoney, false)

        }
        private fun reducePrice(price: Float,vitamin:Boolean=false): String {
            // Zero goes through detailBean.getPrice so it is formatted like the other prices. A
            // nonzero value fills the reduce or vitamin template with StringUtil's decimal string.
            return if (price == 0f) detailBean.getPrice(0f) else context.getString(
                if(vitamin)R.string.order_detail_goods_reduce_vitamin else R.string.order_detail_goods_reduce,
                StringUtil.getDecimalString(price))
        }
    }

    //订单信息
    inner class OrderInfoHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderDetailItemBean, ItemOrderDetailOrderInfoBinding>(
            b
        ){
        override fun bindData(bean: OrderDetailItemBean, position: Int) {
            // The order number view is registered with the base holder's click handling; the other
            // order-info rows are display only.
            addClick(binding.orderId)
            binding.orderId.text=context.getString(R.string.order_detail_order_num,detailBean.id)
            binding.payType.setText(PayTypeBean.payText(detailBean.payType))
            // gmtCreate is formatted through DateUtil.formatYMDss, while deliverTime and the rider
            // fields are shown as stored.
            binding.submitTime.text=DateUtil.formatYMDss( detailBean.gmtCreate)
            binding.deliveryTime.text=detailBean.deliverTime
            binding.deliveryCourier.text=detailBean.riderNick
            binding.contactNumber.text=detailBean.riderPhone
        }
    }
}

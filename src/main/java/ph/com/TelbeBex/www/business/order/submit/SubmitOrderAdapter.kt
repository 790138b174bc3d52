/*
 * Builds the order confirmation list: setGoods assembles one row per section, records where the
 * single-instance rows landed, and passes the list to setData. The user's current choices
 * (address, delivery time, remark, coupon, pay type, order type) live in adapter fields, and the
 * inner holders read those fields when they bind instead of reading the row beans. Each update
 * method changes one field and notifies that row's stored position with a string payload, which
 * onBindViewHolder routes to a partial bind. setGoods must run before any update call so that the
 * stored positions point at the right rows.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import java.util.Objects
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.main.cart.CartItemBean
import ph.com.TelbeBex.www.business.pay.paytype.PayTypeBean
import ph.com.TelbeBex.www.databinding.ItemOrderSubmitAddressBinding
import ph.com.TelbeBex.www.databinding.ItemOrderSubmitCouponsBinding
import ph.com.TelbeBex.www.databinding.ItemOrderSubmitGoodsBinding
import ph.com.TelbeBex.www.databinding.ItemOrderSubmitOrderTypeBinding
import ph.com.TelbeBex.www.databinding.ItemOrderSubmitPayTypeBinding
import ph.com.TelbeBex.www.databinding.ItemOrderSubmitVitaminBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class SubmitOrderAdapter :
    BaseAdapter<SubmitItemBean>(object : DiffUtil.ItemCallback<SubmitItemBean>() {
        /**
         * Rows of types 1 and 3 to 6 appear once per list, so matching type alone identifies them;
         * goods rows (type 2) are compared with goodsEquals.
         */
        override fun areItemsTheSame(oldItem: SubmitItemBean, newItem: SubmitItemBean): Boolean {
            return if (oldItem.type == newItem.type) {
                when (oldItem.type) {
                    1 -> true
                    2 -> oldItem.goodsEquals(newItem as CartItemBean)
                    3 -> true
                    4 -> true
                    5 -> true
                    6 -> true
                    else -> Objects.equals(oldItem, newItem)
                }
            } else {
                false
            }
        }

        /**
         * Contents use the same rules as identity, so a single-instance row is never redrawn by
         * the diff itself; its changes arrive only through the update methods' payloads.
         */
        override fun areContentsTheSame(oldItem: SubmitItemBean, newItem: SubmitItemBean): Boolean {
            return if (oldItem.type == newItem.type) {
                when (oldItem.type) {
                    1 -> true
                    2 -> oldItem.goodsEquals(newItem as CartItemBean)
                    3 -> true
                    4 -> true
                    5 -> true
                    6 -> true
                    else -> Objects.equals(oldItem, newItem)
                }
            } else {
                false
            }
        }
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<SubmitItemBean, *> {
        return createViewHolder(parent, viewType, false)
    }

    // DeliveryTimeChange and RemarkChange are not in the partial list, so they fall through to a
    // full bind, which for the address row redraws the address, time and remark together. Each
    // payload in the list triggers its own bind.
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<SubmitItemBean, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            with(payloads.iterator()) {
                forEach {
                    when {
                        it == CouponChange || it == AddressChange || it == PayTypeChange -> {
                            val bean = peek(position)!!
                            holder.bindData(bean, position, it)
                        }
                        else -> onBindViewHolder(holder, position)
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The row's own type doubles as the view type; a missing item maps to 0.
        return peek(position)?.type ?: 0
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<SubmitItemBean, *> {
        return when (viewType) {
            1 -> AddressHolder(ItemOrderSubmitAddressBinding.inflate(inflate(parent),parent,false))
            2 -> GoodsHolder(ItemOrderSubmitGoodsBinding.inflate(inflate(parent),parent,false))
            3 -> OrderTypeHolder(ItemOrderSubmitOrderTypeBinding.inflate(inflate(parent),parent,false))
            4 -> CouponHolder(ItemOrderSubmitCouponsBinding.inflate(inflate(parent),parent,false))
            5 -> VitaminHolder(ItemOrderSubmitVitaminBinding.inflate(inflate(parent),parent,false))
            6 -> PayTypeHolder(ItemOrderSubmitPayTypeBinding.inflate(inflate(parent),parent,false))
            else -> null!!
        }
    }

    // The position fields are set by setGoods and tell the update methods which row to notify.
    var address: AddressBean? = null
    var addressPos = 0
    var deliveryTime: String? = null
    var remarkStr: String? = null
    var couponPos = 0
    var couponCount = 0
    var coupon: CouponBean? = null
    var payTypePos = 0
    // The default pay type is onDelivery; the user changes it through updatePayType.
    var payType = PayTypeBean.onDelivery()
    var vitaminPos = 0
    // Order type codes 10, 20, 30 and 40 match the radio buttons mapped in OrderTypeHolder, so 10
    // preselects the first button.
    var orderType = 10
    // A value of 30 switches the list to the vitamin layout in setGoods and GoodsHolder.
    var mallType = 0


    // Example: with three goods, onSer equal to 1, mallType not 30 and couponCount 2, the rows are
    // address 0, goods 1 to 3, order type 4, coupon 5 and pay type 6, so addressPos is 0,
    // couponPos is 5 and payTypePos is 6. When mallType is 30, a vitamin row replaces the coupon
    // and pay type rows, and couponPos and payTypePos keep their earlier values.
    fun setGoods(
        lifecycle: Lifecycle,
        goods: List<SubmitItemBean>,
        vitamin: String?,
        couponCount: Int
    ) {
        this.couponCount = couponCount
        val list = ArrayList<SubmitItemBean>()
        addressPos = list.size
        list.add(SubmitItemBean(1))
        // This loop changes the type of the caller's beans in place, so that they bind as goods
        // rows.
        for (bean in goods) {
            bean.type = 2
        }
        list.addAll(goods)

        UserUtil.getInstance().bean?.let {
            if (it.onSer == 1) {
                list.add(SubmitItemBean(3))
            }
        }

        if (mallType == 30) {
            vitaminPos = list.size
            // 维他命商城添加维他命信息项
            val vitaminItem = SubmitItemBean(5)
            vitaminItem.vitamin = vitamin
            list.add(vitaminItem)
        } else {
            if (couponCount > 0) {
                couponPos = list.size
                list.add(SubmitItemBean(4))
            }
            payTypePos = list.size
            list.add(SubmitItemBean(6))
        }

        setData(lifecycle, list)
    }

    // The payload constants are compared with equals in onBindViewHolder and in the holders, so
    // each one names a single kind of partial refresh.
    val AddressChange: String = "AddressChange"
    fun updateAddress(address: AddressBean? = null) {
        this.address = address
        notifyItemChanged(addressPos, AddressChange)
    }

    val DeliveryTimeChange: String = "DeliveryTimeChange"
    fun updateDeliveryTime(time: String) {
        this.deliveryTime = time
        notifyItemChanged(addressPos, DeliveryTimeChange)
    }

    val RemarkChange: String = "RemarkChange"
    fun updateRemark(remark: String?) {
        this.remarkStr = remark
        notifyItemChanged(addressPos, RemarkChange)
    }

    val CouponChange: String = "CouponChange"
    fun updateCoupon(coupon: CouponBean?) {
        this.coupon = coupon
        notifyItemChanged(couponPos, CouponChange)
    }

    val PayTypeChange: String = "PayTypeChange"
    fun updatePayType(payType: PayTypeBean) {
        this.payType = payType
        notifyItemChanged(payTypePos, PayTypeChange)
    }


    // Delivery time and remark are drawn in the same row as the address, which is why three
    // payloads all target addressPos.
    inner class AddressHolder(b: ViewBinding) : BaseRecyclerViewHolder<SubmitItemBean, ItemOrderSubmitAddressBinding>(b) {

        override fun bindData(bean: SubmitItemBean, position: Int) {
            addClick(
                binding.addressLayout,
                binding.deliveryTime,
                binding.remark
            )

            addressChange()
            timeChange()
            remarkChange()
        }

        override fun bindData(bean: SubmitItemBean, position: Int, payload: Any?) {
            when (payload) {
                AddressChange -> addressChange()
                DeliveryTimeChange -> timeChange()
                RemarkChange -> remarkChange()
                else -> {
                }
            }
        }

        fun addressChange() {
            // Name and phone are hidden when no address is chosen, and the address text is then
            // cleared.
            ViewUtil.showHide(address != null, binding.username, binding.phoneNum)
            if (address != null) {
                // The adapter's mutable property cannot be smart-cast, so a local copy is taken
                // after the null check.
                val address = address!!
                binding.username.text = address.name
                binding.phoneNum.text = address.phone
                binding.address.text = address.getAddressDetail()

            } else {
                binding.address.text = null
            }
        }

        fun timeChange() {
            binding.deliveryTime.text = deliveryTime
        }

        fun remarkChange() {
            binding.remark.text = remarkStr
        }
    }


    inner class GoodsHolder(b: ViewBinding) : BaseRecyclerViewHolder<SubmitItemBean, ItemOrderSubmitGoodsBinding>(b) {
        /**
         * The strike-through and the old-price visibility are set once, when the holder is
         * created, so they follow mallType as it was at that time.
         */
        init {
            ViewUtil.addTextViewStrikeThur(binding.oldPrice)
            if (mallType == 30) {
                binding.oldPrice.visibility = View.GONE
            }
        }

        override fun bindData(bean: SubmitItemBean, position: Int) {
            // A run of goods gets rounded corners only at its ends: a single item is fully
            // rounded, the first gets top corners, the last gets bottom corners, and the middle
            // rows stay square white.
            itemView.setBackgroundResource(if (bean.first && bean.last) {
                R.drawable.bg_white_radius6
            } else if (bean.first) {
                R.drawable.bg_white_top_radius6
            } else if (bean.last) {
                R.drawable.bg_white_bottom_radius6
            } else {
                R.color.white
            })
            GlideUtil.loadSquareImage(GlideApp.with(binding.goodsImage), bean.imgUrl, binding.goodsImage)
            binding.goodsName.text = bean.getName()
            binding.goodsTitle.text = bean.getTitle()
            // The vitamin mall shows the coin price with the vitamin suffix; other malls show the
            // sell price and the struck-through original price.
            if (mallType == 30) {
                binding.price.text = context.getString(R.string.category_vitamin_suffix, StringUtil.getDecimalString(bean.coinPrice))
            } else {
                binding.price.text = bean.getPrice(bean.sellPrice)
                binding.oldPrice.text = bean.getPrice(bean.orgPrice)

            }
            binding.goodsNum.text = context.getString(R.string.order_submit_goods_num, bean.goodsNum)
            binding.line.visibility = if (nextIsGoods(position)) View.VISIBLE else View.GONE
        }

        /**
         * The divider is shown only between two goods rows. For example, at the last position the
         * bounds check fails, so no divider is drawn.
         */
        private fun nextIsGoods(position: Int): Boolean {
            return position < this@SubmitOrderAdapter.itemCount - 1 && peek(position + 1)?.type ?: 0 == 2
        }
    }

    inner class OrderTypeHolder(b: ViewBinding) : BaseRecyclerViewHolder<SubmitItemBean, ItemOrderSubmitOrderTypeBinding>(b) {

        /**
         * Maps each radio button id to its order type code.
         */
        val array = SparseIntArray()

        init {
            with(array) {
                put(R.id.orderType1, 10)
                put(R.id.orderType2, 20)
                put(R.id.orderType3, 30)
                put(R.id.orderType4, 40)
            }
        }

        override fun bindData(bean: SubmitItemBean, position: Int) {
            // If orderType is not one of the four mapped codes, no button is checked.
            if (array.indexOfValue(orderType) >= 0) {
                binding.orderGroup.check(array.keyAt(array.indexOfValue(orderType)))
            }
            // An unmapped id reads as 0 from SparseIntArray, so orderType would become 0.
            binding.orderGroup.setOnCheckedChangeListener { _, checkedId ->
                orderType = array[checkedId]
            }
        }
    }


    inner class CouponHolder(b: ViewBinding) : BaseRecyclerViewHolder<SubmitItemBean, ItemOrderSubmitCouponsBinding>(b) {

        override fun bindData(bean: SubmitItemBean, position: Int) {
            addClick(binding.coupons)

            // The hint joins a 12dp subtitle, a space and the coupon count in red at 10dp.
            val builder = SpannableStringBuilder()
            val titleString = SpannableString(context.getString(R.string.order_submit_coupon_sub_title))
            // 设置主标题字体大小为 12dp
            titleString.setSpan(AbsoluteSizeSpan(DisplayUtil.dp2px(12f)), 0, titleString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(titleString)
            // 保留一个空格位置
            builder.append(" ")
            // 添加附加数量，并设置颜色和字体大小为 10dp
            val countString = SpannableString(context.getString(R.string.order_submit_coupon_sub_title_append, couponCount))
            countString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff3333)), 0, countString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            countString.setSpan(AbsoluteSizeSpan(DisplayUtil.dp2px(10f)), 0, countString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(countString)

            binding.coupons.setHint(builder)
            // The full bind reuses the partial bind so that the chosen coupon's title, or an empty
            // text, is shown.
            bindData(bean, position, null)
        }

        override fun bindData(bean: SubmitItemBean, position: Int, payload: Any?) {
            if (coupon != null) {
                binding.coupons.setText(coupon!!.getTitleText(context))
            } else {
                binding.coupons.setText("")
            }
        }
    }

    inner class VitaminHolder(b: ViewBinding) : BaseRecyclerViewHolder<SubmitItemBean, ItemOrderSubmitVitaminBinding>(b) {

        override fun bindData(bean: SubmitItemBean, position: Int) {
            // The vitamin text comes from the row bean, which setGoods filled in, not from an
            // adapter field.
            binding.vitamin.text = bean.vitamin
        }

    }

    inner class PayTypeHolder(b: ViewBinding) : BaseRecyclerViewHolder<SubmitItemBean, ItemOrderSubmitPayTypeBinding>(b) {
        /**
         * The full bind delegates to the partial bind, so the click registration and the pay type
         * name are applied on both paths.
         */
        override fun bindData(bean: SubmitItemBean, position: Int) {
            bindData(bean, position, null)
        }

        override fun bindData(t: SubmitItemBean, position: Int, payload: Any?) {
            addClick(binding.payTypeRoot)
            // nameRes is used as a string resource, so the shown text follows the app's locale.
            binding.payType.setText(payType.nameRes)
        }
    }
}

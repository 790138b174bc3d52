/*
 * Shows a paged list of orders, each with its own nested list of goods images. OrderHolder fills
 * in the order id, status, goods count and price summary. It asks the bean to build the action
 * buttons into a flexbox and shows a group-buy countdown while the order is still grouping. Button
 * taps reach controlListener as a pair of (action value, adapter position). updateTime tells every
 * row to refresh with the TimeChange payload, and the three-argument bindData then only advances
 * the countdown. When afterService is set, the status label is hidden and after-service buttons
 * are built instead of order-state buttons.
 */
package ph.com.TelbeBex.www.business.order

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemOrderListBinding
import ph.com.TelbeBex.www.databinding.ItemOrderListGoodsBinding
import ph.com.TelbeBex.www.listener.BaseRecyclerViewItemTouchListener
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil

/**
 * lifecycle is passed to each nested goods adapter when its data is submitted. Two orders count as
 * the same item only when their ids match.
 */
class OrderListAdapter(private val lifecycle: Lifecycle, val afterService: Boolean = false) :
    BaseAdapter<OrderListBean>(object : BaseItemCallback<OrderListBean>() {
        override fun areItemsTheSame(oldItem: OrderListBean, newItem: OrderListBean): Boolean {
            return oldItem.id == newItem.id
        }
    }) {

    // Payload that updateTime sends with its notification for every row.
    val TimeChange = "TimeChange"

    // Gets Pair(value from the bean's button builder, bindingAdapterPosition). While it is null,
    // button taps are dropped by the safe call.
    var controlListener: Consumer<Pair<Int, Int>>? = null

    fun setListener(listener: Consumer<Pair<Int, Int>>) {
        this.controlListener = listener
    }

    // Covers positions 0 until itemCount, so with 5 orders rows 0 to 4 are each notified once with
    // the payload.
    fun updateTime() {
        notifyItemRangeChanged(0, itemCount, TimeChange)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<OrderListBean, *> {
        val binding = ItemOrderListBinding.inflate(inflate(parent), parent, false)
        return OrderHolder(binding)
    }

    inner class OrderHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<OrderListBean, ItemOrderListBinding>(b) {

        /**
         * Created on the first bind and then reused when the holder is recycled, so the touch
         * listener below is added only once per holder.
         */
        private var itemAdapter: GoodsItemAdapter? = null

        init {
            // afterService is fixed for the adapter, so hiding the status once per holder is
            // enough.
            if (afterService) {
                binding.orderState.visibility = View.GONE
            }
        }

        override fun bindData(bean: OrderListBean, position: Int) {
            addClick(binding.orderId, binding.groupLayout)
            if (itemAdapter == null) {
                itemAdapter = GoodsItemAdapter()
                binding.orderGoods.adapter = itemAdapter
                binding.orderGoods.addOnItemTouchListener(
                    BaseRecyclerViewItemTouchListener(binding.orderGoods)
                        .setItemClickListener {
                            // A tap on any goods row counts as a click on the whole order card,
                            // using the outer row's position.
                            setOnItemClick(binding.root, bindingAdapterPosition)
                        }
                )
            }

            if (null != bean.goodsList) {
                itemAdapter!!.setData(lifecycle, bean.goodsList!!)
            } else {
                // Submitting an empty list clears goods left over from the order this recycled
                // holder showed before.
                itemAdapter!!.submitData(lifecycle, PagingData.empty())
            }
            binding.orderId.text = context.getString(R.string.order_list_order_id, bean.id)
            binding.orderState.text = context.getString(bean.getStatusTitle())
            binding.goodsNum.text = context.getString(R.string.order_list_goods_num, bean.goodsNum)
            // For mallType 30, both placeholders in the tips show free2 and the price shows
            // getPrice(0).
            if (bean.mallType == 30) {
                binding.priceTips.text = context.getString(
                    R.string.order_list_price_tips, StringUtil.getDecimalString(bean.free2),
                    StringUtil.getDecimalString(bean.free2)
                )
                binding.price.text = bean.getPrice(0)
            } else {
                // Tips show the full amount and the amount taken off. For example, orderMoney 100
                // and realMoney 80 give 100 and 20, and the price shows 80.
                binding.priceTips.text = context.getString(
                    R.string.order_list_price_tips, bean.getPrice(bean.orderMoney),
                    bean.getPrice(bean.orderMoney - bean.realMoney)
                )
                binding.price.text = bean.getPrice(bean.realMoney)
            }
            // Each builder gets the flexbox and a callback. The Int it reports is forwarded
            // unchanged with the row's current position.
            if (afterService){
                bean.buildAfterServiceText(binding.flexbox){
                    controlListener?.accept(Pair(it, bindingAdapterPosition))
                }
            }else{
                bean.buildStateText(binding.flexbox, true){
                    controlListener?.accept(Pair(it, bindingAdapterPosition))
                }
            }

            //进行够数
            binding.groupLayout.visibility = if (bean.inGrouping()) View.VISIBLE else View.GONE
            if (bean.inGrouping()) {
                val builder = SpannableStringBuilder()
                builder.append(context.getString(R.string.home_module_group_hall_left_person1))
                // Remaining places is userNeed minus userNow. For example, 5 and 3 give "2", drawn
                // in color_ff3333 at 15sp between the two text parts.
                val number = (bean.userNeed - bean.userNow).toString()
                val numberSpan = SpannableString(number)
                val color1 = ContextCompat.getColor(context, R.color.color_ff3333)
                numberSpan.setSpan(
                    ForegroundColorSpan(color1),
                    0,
                    numberSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                numberSpan.setSpan(
                    AbsoluteSizeSpan(DisplayUtil.sp2px(15f)),
                    0,
                    numberSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(numberSpan)
                builder.append(context.getString(R.string.home_module_group_hall_left_person2))
                binding.leftPerson.text = builder
                binding.groupTime.setTime(bean.gmtEnd)
                // Runs the payload bind once so the countdown is current right away, without
                // waiting for the next updateTime.
                bindData(bean, position, null)
            }
        }

        /**
         * 局部刷新：拼团中时只刷新倒计时
         */
        override fun bindData(bean: OrderListBean, position: Int, payload: Any?) {
            if (bean.inGrouping()) {
                binding.groupTime.updateTime()
            }
        }
    }

    // Goods rows count as the same item when their ids match, and as unchanged when the beans are
    // equal.
    class GoodsItemAdapter :
        BaseAdapter<OrderGoodsBean>(object : DiffUtil.ItemCallback<OrderGoodsBean>() {
            override fun areItemsTheSame(oldItem: OrderGoodsBean, newItem: OrderGoodsBean) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: OrderGoodsBean, newItem: OrderGoodsBean) =
                oldItem == newItem
        }) {

        override fun createDataViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewHolder<OrderGoodsBean, *> {
            val binding = ItemOrderListGoodsBinding.inflate(inflate(parent), parent, false)
            return OrderItemHolder(binding)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewHolder<OrderGoodsBean, *> {
            // Builds holders through createViewHolder with the flag set to false, instead of the
            // base class's own onCreateViewHolder.
            return createViewHolder(parent, viewType, false)
        }

        inner class OrderItemHolder(b: ViewBinding) :
            BaseRecyclerViewHolder<OrderGoodsBean, ItemOrderListGoodsBinding>(b) {
            override fun bindData(bean: OrderGoodsBean, position: Int) {
                // Loads the goods image through GlideUtil's square loader, bound to the image
                // view, and shows the quantity beside it.
                GlideUtil.loadSquareImage(
                    GlideApp.with(binding.image), bean.imgUrl, binding.image
                )
                binding.num.text = bean.goodsNum.toString()
            }
        }
    }
}

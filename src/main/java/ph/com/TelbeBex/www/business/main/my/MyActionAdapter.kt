/*
 * Shows a list of action entries in a RecyclerView, each with an icon, a title and an optional
 * count badge. DiffUtil matches entries by their icon resource. updateOrder copies order counts
 * into the three order-status entries and tells the adapter about each changed row. The holder
 * then shows a badge only on those three entries, and only when the count is above zero. The
 * icon's maximum width comes from the constructor and defaults to 30dp in pixels.
 */
package ph.com.TelbeBex.www.business.main.my

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.user.UserOrderBean
import ph.com.TelbeBex.www.databinding.ItemMainMyActionBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

class MyActionAdapter(private val imageMaxWidth: Int = DisplayUtil.dp2px(30f)) : BaseAdapter<MyActionBean>(object : DiffUtil.ItemCallback<MyActionBean>() {
    override fun areItemsTheSame(oldItem: MyActionBean, newItem: MyActionBean): Boolean {
        // The icon drawable is the item key, so two entries with the same icon count as the same
        // item.
        return oldItem.resId === newItem.resId
    }

    override fun areContentsTheSame(oldItem: MyActionBean, newItem: MyActionBean): Boolean {
        return oldItem == newItem
    }
}) {

    // Refreshes the order-count badges from the given counts (all zero when null)
    fun updateOrder(order: UserOrderBean?) {
        val b = order ?: UserOrderBean()
        // Visits every position and skips rows where peek returns null; entries with other icons
        // are left unchanged.
        for (i in 0 until itemCount) {
            val item = peek(i)
            item ?: continue
            when (item.resId) {
                R.drawable.ic_my_order_pending_payment -> {
                    item.num = b.waitPayNum
                    // The bean is changed in place, so the row is rebound through
                    // notifyItemChanged. For example, waitPayNum = 3 sets the pending-payment
                    // entry's num to 3.
                    notifyItemChanged(i)
                }
                R.drawable.ic_my_order_pending_shipment -> {
                    item.num = b.waitSendNum
                    notifyItemChanged(i)
                }
                R.drawable.ic_my_order_waiting_for_receipt -> {
                    item.num = b.waitTakeNum
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<MyActionBean, ItemMainMyActionBinding> {
        return ActionHolder(ItemMainMyActionBinding.inflate(inflate(parent), parent, false))
    }

    // Each holder sets its icon width cap once, when it is created, and not on every bind.
    private inner class ActionHolder(viewBinding: ViewBinding) : BaseRecyclerViewHolder<MyActionBean, ItemMainMyActionBinding>(viewBinding) {
        init {
            // Cap the icon width to the adapter's configured maximum
            val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
            // matchConstraintMaxWidth only limits the view when its width is a match-constraint
            // (0dp) dimension.
            params.matchConstraintMaxWidth = imageMaxWidth
            binding.image.layoutParams = params
        }

        override fun bindData(data: MyActionBean, position: Int) {
            binding.image.setImageResource(data.resId)
            binding.title.setText(data.nameResId)
            when (data.resId) {
                R.drawable.ic_my_order_pending_payment,
                R.drawable.ic_my_order_pending_shipment,
                R.drawable.ic_my_order_waiting_for_receipt -> {
                    // A count of 3 shows the badge with text "3". A count of 0 or below hides it,
                    // and the text is still set.
                    binding.num.visibility = if (data.num > 0) View.VISIBLE else View.GONE
                    binding.num.text = data.num.toString()
                }
                else -> {
                    // Hidden explicitly because a recycled view may still show a badge from an
                    // order-status row.
                    binding.num.visibility = View.GONE
                }
            }
        }

    }
}

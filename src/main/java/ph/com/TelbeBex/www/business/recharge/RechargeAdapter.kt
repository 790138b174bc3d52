/*
 * Displays recharge options as a single-selection list. Tapping an item moves the selection, and
 * only the old and new rows are rebound so their marker and selected state update. The first row
 * starts out selected because selectedPosition begins at 0. When width is not -1, it overrides
 * each row's layout width.
 */
package ph.com.TelbeBex.www.business.recharge

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemRechargeBinding
import ph.com.TelbeBex.www.utils.StringUtil

class RechargeAdapter(val width: Int = -1) :
    BaseAdapter<RechargeBean>(object : DiffUtil.ItemCallback<RechargeBean>() {
        /**
         * Rows match by id. A row with the same id but changed fields is rebound, because contents
         * are compared with equals.
         */
        override fun areItemsTheSame(oldItem: RechargeBean, newItem: RechargeBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RechargeBean, newItem: RechargeBean): Boolean {
            return oldItem == newItem
        }
    }) {
    // -1 means nothing is selected. selectItem accepts it and skips the notify for that side.
    private var selectedPosition = 0

    init {
        setOnItemClickListener { _, _, i ->
            selectItem(i)
        }
    }

    fun selectItem(position: Int) {
        // Example: moving from 0 to 2 notifies rows 0 and 2, then stores 2. Tapping the already
        // selected row does nothing, so tapping cannot clear a selection.
        if (selectedPosition != position) {
            if (selectedPosition != -1)
                notifyItemChanged(selectedPosition)
            if (position != -1)
                notifyItemChanged(position)
            selectedPosition = position
        }
    }

    fun getSelected(): RechargeBean? {
        return peek(selectedPosition)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<RechargeBean, *> {
        val binding = ItemRechargeBinding.inflate(inflate(parent), parent, false)
        return RechargeHolder(binding)
    }

    private inner class RechargeHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<RechargeBean, ItemRechargeBinding>(binding) {
        init {
            // Assigning layoutParams back after editing width makes the view request a layout with
            // the new width.
            if (width != -1) {
                itemView.layoutParams.apply {
                    this.width = this@RechargeAdapter.width
                }.run { itemView.layoutParams = this }
            }
        }

        /**
         * Selection is compared by adapter position, so after the list changes the marker stays on
         * the same position rather than following an item.
         */
        override fun bindData(bean: RechargeBean, position: Int) {
            binding.selected.visibility =
                if (position == selectedPosition) View.VISIBLE else View.GONE
            binding.sellMoney.text = context.getString(
                R.string.money_suffix, StringUtil.getDecimalString(bean.sellMoney)
            )
            binding.giveMoney.text = context.getString(
                R.string.recharge_recharge_give, StringUtil.getDecimalString(bean.giveMoney)
            )

            itemView.isSelected = position == selectedPosition
        }
    }
}

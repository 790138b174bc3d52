/*
 * Binds ExpressOrderBean items into rows for a paged list, matching rows by id and comparing
 * contents with ==. Each row shows the id, status title and tip, plus action buttons built by the
 * bean. A tap on a button is reported to controlListener as a Pair of the button's state value and
 * the row's adapter position.
 */
package ph.com.TelbeBex.www.business.express.order

import android.view.ViewGroup

import androidx.core.util.Consumer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import kotlin.Pair

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemExpressOrderBinding
import ph.com.TelbeBex.www.utils.view.ViewUtil

class ExpressOrderAdapter : BaseAdapter<ExpressOrderBean>(object :
    DiffUtil.ItemCallback<ExpressOrderBean>() {

    override fun areItemsTheSame(
        oldItem: ExpressOrderBean,
        newItem: ExpressOrderBean
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ExpressOrderBean,
        newItem: ExpressOrderBean
    ): Boolean {
        return oldItem == newItem
    }
}) {

    // Null until setListener is called; button taps are dropped until then.
    var controlListener: Consumer<Pair<Int, Int>>? = null

    fun setListener(listener: Consumer<Pair<Int, Int>>) {
        this.controlListener = listener
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ExpressOrderBean, *> {
        return OrderHolder(
            ItemExpressOrderBinding.inflate(inflate(parent), parent, false)
        )
    }

    inner class OrderHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<ExpressOrderBean, ItemExpressOrderBinding>(binding) {
        /**
         * Runs on every rebind, so each view's visibility is set on both branches to clear state
         * left over from a recycled row.
         */
        override fun bindData(bean: ExpressOrderBean, position: Int) {
            addClick(binding.orderId)
            binding.orderId.text =
                context.getString(R.string.express_order_list_order_id, bean.id)
            binding.orderState.setText(bean.getStatusTitle())
            binding.orderStateDetailTitle.setText(R.string.string_tip)
            binding.orderStateDetail.setText(bean.getStatusTip())
            // Tracks whether the divider and bottom area can be hidden. Status 110 with onSet 0
            // hides them; status 110 with onSet 1 shows them again because collection is visible.
            var gone = false

            // Status 110 has no action buttons
            if (bean.status != 110) {
                ViewUtil.show(binding.flexbox)
                bean.buildStateText(binding.flexbox) {
                    // bindingAdapterPosition is read when the tap happens, not at bind time. It
                    // can be RecyclerView.NO_POSITION if the holder is no longer bound.
                    controlListener?.accept(Pair(it, bindingAdapterPosition))
                }
            } else {
                ViewUtil.hide(binding.flexbox)
                gone = true
            }
            if (bean.onSet == 1) {
                ViewUtil.show(binding.collection)
                gone = false
            } else {
                ViewUtil.hide(binding.collection)
            }
            ViewUtil.showHide(!gone, binding.stateLine, binding.bottomLayout)
        }
    }
}

/*
 * Renders the country dial-code list in a RecyclerView. The DiffUtil callback identifies rows by
 * telCode and compares their contents with ==. createDataViewHolder inflates the item layout for
 * every row, and TelCodeHolder fills in the label and shows or hides the divider by position.
 */
package ph.com.TelbeBex.www.business.login

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemPopupLoginTelCodeBinding

class TelCodeAdapter : BaseAdapter<TelCodeBean>(object :
    DiffUtil.ItemCallback<TelCodeBean>() {

    override fun areItemsTheSame(oldItem: TelCodeBean, newItem: TelCodeBean): Boolean {
        // Two beans with the same dial code count as the same row, even if their country names or
        // patterns differ.
        return TextUtils.equals(oldItem.telCode, newItem.telCode)
    }

    override fun areContentsTheSame(oldItem: TelCodeBean, newItem: TelCodeBean): Boolean {
        // TelCodeBean is a plain class with no equals override, so == compares identity here. A
        // new instance with equal fields therefore counts as changed and is rebound.
        return oldItem == newItem
    }
}
) {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<TelCodeBean, *> {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemPopupLoginTelCodeBinding.inflate(
            inflate(parent), parent, false
        )
        return TelCodeHolder(binding)
    }

    class TelCodeHolder(binding: ViewBinding) : BaseRecyclerViewHolder<TelCodeBean,ItemPopupLoginTelCodeBinding>(binding) {

        override fun bindData(bean: TelCodeBean, position: Int) {
            binding.title.text = bean.getText()
            // the first item hides its divider line
            binding.line.visibility = if(position==0) View.INVISIBLE else View.VISIBLE
        }
    }
}

/*
 * Adapter for the rows of a title list dialog, each row showing an item's titleText. Its DiffUtil
 * callback defers to the items' own itemSame and contentSame, so ITitleList implementers decide
 * which rows are the same item and which need rebinding.
 */
package ph.com.TelbeBex.www.view.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemDialogTitleListBinding

class TitleListAdapter<T : ITitleList<T>> : BaseAdapter<T> {

    constructor() : super(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.itemSame(newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.contentSame(newItem)
        }
    })

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T, *> {
        return TitleListHolder(ItemDialogTitleListBinding.inflate(inflate(parent), parent, false))
    }

    class TitleListHolder<T : ITitleList<T>>(binding: ViewBinding) : BaseRecyclerViewHolder<T, ItemDialogTitleListBinding>(binding) {
        override fun bindData(bean: T, position: Int) {
            binding!!.title.text = bean.titleText
            // Only the first row hides its line; INVISIBLE keeps the line's space, so the row
            // layout does not shift.
            binding!!.line.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        }
    }
}

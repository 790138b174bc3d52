/*
 * Shows BottomChooseBean items as rows, each with a title and a divider line, and uses DiffUtil to
 * work out updates. Two items count as the same row when their titles match, and TextUtils.equals
 * also counts two null titles as a match. Contents are compared with ==, so a change shows only if
 * equals tells the items apart.
 */
package ph.com.TelbeBex.www.view.dialog.choose

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemDialogBottomChooseBinding

open class BottomChooseAdapter<T : BottomChooseBean> : BaseAdapter<T>(
    object : DiffUtil.ItemCallback<T>() {
        /**
         * Items that share a title are treated as one identity, so lists with duplicate titles can
         * animate or update the wrong row.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return TextUtils.equals(oldItem.getChooseTitle(), newItem.getChooseTitle())
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T, *> {
        val binding: ItemDialogBottomChooseBinding = ItemDialogBottomChooseBinding.inflate(inflate(parent), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder<T : BottomChooseBean>(binding: ViewBinding) : BaseRecyclerViewHolder<T, ItemDialogBottomChooseBinding>(binding) {
        override fun bindData(bean: T, position: Int) {
            binding.title.text = bean.getChooseTitle()
            // INVISIBLE hides the first row's divider but keeps its space, so every row keeps the
            // same height.
            binding.line.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        }
    }
}

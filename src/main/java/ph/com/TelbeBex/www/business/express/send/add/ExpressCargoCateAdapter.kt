/*
 * Shows cargo categories as rows of the bottom-choose dialog layout; createDataViewHolder builds
 * each row and ItemHolder fills it. The diff callback matches rows by title and compares contents
 * with ==, which for this plain class means identity, so a reloaded list of new instances rebinds
 * every row.
 */
package ph.com.TelbeBex.www.business.express.send.add

import android.text.TextUtils
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemDialogBottomChooseBinding

class ExpressCargoCateAdapter :
    BaseAdapter<ExpressCargoCateBean>(object : DiffUtil.ItemCallback<ExpressCargoCateBean>() {
        override fun areItemsTheSame(
            oldItem: ExpressCargoCateBean,
            newItem: ExpressCargoCateBean
        ): Boolean {
            // Two categories with the same localized name count as the same row.
            return TextUtils.equals(oldItem.getChooseTitle(), newItem.getChooseTitle())
        }

        override fun areContentsTheSame(
            oldItem: ExpressCargoCateBean,
            newItem: ExpressCargoCateBean
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ExpressCargoCateBean, *> {
        val binding = ItemDialogBottomChooseBinding.inflate(inflate(parent), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<ExpressCargoCateBean, ItemDialogBottomChooseBinding>(binding) {

        override fun bindData(bean: ExpressCargoCateBean, position: Int) {
            binding.title.text = bean.getChooseTitle()
            // Hides the divider on the first row only; INVISIBLE keeps the view's layout space,
            // unlike GONE.
            binding.line.isInvisible = position == 0
        }
    }
}

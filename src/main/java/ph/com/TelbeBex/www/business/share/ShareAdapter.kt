/*
 * Shows the share targets as a list of icons. Each ShareItem is bound to one inflated item view
 * that displays only its icon resource, and the diff callback matches rows by platform and type.
 */
package ph.com.TelbeBex.www.business.share

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemDialogShareBinding

class ShareAdapter : BaseAdapter<ShareItem>(object : DiffUtil.ItemCallback<ShareItem>() {
    override fun areItemsTheSame(oldItem: ShareItem, newItem: ShareItem): Boolean {
        return oldItem.platform == newItem.platform && oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: ShareItem, newItem: ShareItem): Boolean {
        // ShareItem does not override equals, so this compares references: a rebuilt list with
        // equal values still counts as changed contents.
        return oldItem == newItem
    }

}) {

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ShareItem, *> {
        val binding = ItemDialogShareBinding.inflate(inflate(parent), parent, false)
        return ShareHolder(binding)
    }

    class ShareHolder(b: ViewBinding) : BaseRecyclerViewHolder<ShareItem, ItemDialogShareBinding>(b) {

        override fun bindData(bean: ShareItem, position: Int) {
            binding.image.setImageResource(bean.resId)
        }
    }
}

/*
 * Shows hot-search entries in a list, each bound to a title text view, with DiffUtil deciding
 * updates.
 */
package ph.com.TelbeBex.www.business.search

import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import java.util.Objects

import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemSearchHotBinding

class SearchHotAdapter : BaseAdapter<SearchHot>(object : DiffUtil.ItemCallback<SearchHot>() {
    /**
     * Identity is the title alone, so entries with the same title count as the same row;
     * TextUtils.equals also treats two null titles as equal.
     */
    override fun areItemsTheSame(oldItem: SearchHot, newItem: SearchHot): Boolean =
        TextUtils.equals(oldItem.title, newItem.title)

    /**
     * Relies on SearchHot's equals; a content change rebinds the row.
     */
    override fun areContentsTheSame(oldItem: SearchHot, newItem: SearchHot): Boolean =
        Objects.equals(oldItem, newItem)
}) {
    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<SearchHot, *> =
        HotHolder(ItemSearchHotBinding.inflate(inflate(parent), parent, false))

    class HotHolder(binding: ViewBinding) : BaseRecyclerViewHolder<SearchHot, ItemSearchHotBinding>(binding) {
        override fun bindData(bean: SearchHot, position: Int) {
            binding.title.text = bean.title
        }
    }
}

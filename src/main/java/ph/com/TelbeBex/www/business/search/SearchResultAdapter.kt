/*
 * Lists search results with the shared goods item holder in a staggered item layout, matching rows
 * by id.
 */
package ph.com.TelbeBex.www.business.search

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import java.util.Objects

import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.goods.GoodsItemHolder
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredBinding

class SearchResultAdapter : BaseAdapter<SearchResult>(object : DiffUtil.ItemCallback<SearchResult>() {
    /**
     * Rows match by id, so an item whose details change keeps its place and is only rebound.
     */
    override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult) =
        Objects.equals(oldItem, newItem)
}) {
    // Ignores viewType: every row uses the same GoodsItemHolder.
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<SearchResult, *> =
        GoodsItemHolder(ItemGoodsStaggeredBinding.inflate(inflate(parent), parent, false))
}

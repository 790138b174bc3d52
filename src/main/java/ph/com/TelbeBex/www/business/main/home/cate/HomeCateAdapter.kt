/*
 * Supplies the home category goods list to a RecyclerView, where BaseAdapter uses the diff
 * callback to compare old and new lists and each row is a GoodsItemHolder over a staggered goods
 * layout.
 */
package ph.com.TelbeBex.www.business.main.home.cate

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.goods.GoodsItemHolder
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredBinding

/**
 * 首页分类的商品列表
 */
class HomeCateAdapter :
    BaseAdapter<HomeCateGoodsBean>(object : DiffUtil.ItemCallback<HomeCateGoodsBean>() {
        /**
         * Rows match by id, so a bean whose other fields change keeps its row and is rebound.
         */
        override fun areItemsTheSame(oldItem: HomeCateGoodsBean, newItem: HomeCateGoodsBean) =
            oldItem.id == newItem.id

        /**
         * Contents count as unchanged only when == holds, and the lint warning on this equality
         * check is suppressed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: HomeCateGoodsBean, newItem: HomeCateGoodsBean) =
            oldItem == newItem
    }) {
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<HomeCateGoodsBean, *> =
        GoodsItemHolder(ItemGoodsStaggeredBinding.inflate(inflate(parent), parent, false))
}

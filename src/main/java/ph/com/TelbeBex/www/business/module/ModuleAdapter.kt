/*
 * Lists the goods of an operations module, reusing GoodsItemHolder with the staggered goods item
 * layout for each row. Diffing matches items by id and compares their contents with ==, which uses
 * HomeModuleGoodsBean's equals.
 */
package ph.com.TelbeBex.www.business.module

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.goods.GoodsItemHolder
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleGoodsBean
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredBinding

/**
 * 运营模块的商品列表
 */
class ModuleAdapter :
    BaseAdapter<HomeModuleGoodsBean>(object : DiffUtil.ItemCallback<HomeModuleGoodsBean>() {
        /**
         * Equal ids mean the same row, so DiffUtil can update a changed item in place instead of
         * removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: HomeModuleGoodsBean, newItem: HomeModuleGoodsBean) =
            oldItem.id == newItem.id

        /**
         * Lint warns when == is used on types it cannot confirm define equals. This annotation
         * silences that check for the comparison below.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: HomeModuleGoodsBean, newItem: HomeModuleGoodsBean) =
            oldItem == newItem
    }) {
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<HomeModuleGoodsBean, *> =
        GoodsItemHolder(ItemGoodsStaggeredBinding.inflate(inflate(parent), parent, false))
}

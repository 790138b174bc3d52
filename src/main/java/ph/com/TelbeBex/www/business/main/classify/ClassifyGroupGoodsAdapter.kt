/*
 * Backs one flat list in which each category's title row is followed by its goods rows. The row
 * kind comes from the bean's type field. Title rows span the full width through
 * IStaggeredFullSpan, and goods rows reuse GoodsItemHolder with smaller text and margins.
 * currentPos maps a category to the index of its title row, and getRootBean maps any position back
 * to the category whose title comes at or before it, so a category and a position can be converted
 * in either direction.
 */
package ph.com.TelbeBex.www.business.main.classify

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.base.adapter.IStaggeredFullSpan
import ph.com.TelbeBex.www.business.main.goods.GoodsItemHolder
import ph.com.TelbeBex.www.databinding.ItemClassifyGroupGoodsTitleBinding
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.LogUtil

class ClassifyGroupGoodsAdapter :
    BaseAdapter<ClassifyGroupGoodsBean>(object : DiffUtil.ItemCallback<ClassifyGroupGoodsBean>() {
        override fun areItemsTheSame(
            oldItem: ClassifyGroupGoodsBean,
            newItem: ClassifyGroupGoodsBean
        ): Boolean {
            // The type is part of identity, so a title row and a goods row that share an id are
            // not treated as the same item.
            return oldItem.type == newItem.type && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ClassifyGroupGoodsBean,
            newItem: ClassifyGroupGoodsBean
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    /**
     * 获取当前所在的索引位置
     */
    fun currentPos(cateBean: ClassifyGroupCateBean): Int {
        // Walks the rows, jumping over each title's goods rows instead of checking them one by
        // one.
        var index = 0
        while (index < itemCount) {
            val bean = peek(index)
            if (bean?.type == ClassifyGroupGoodsBean.TypeTitle) {
                val inner = bean.cateBean
                if (inner != null) {
                    if (inner.id == cateBean.id) {
                        return index
                    }
                    // skip the goods rows that belong to this title
                    index += inner.goodsList?.size ?: 0
                }
            }
            // After a title, index has already skipped its goods rows, so this step lands on the
            // next title. For example, a title at 0 with 3 goods moves to 4. This assumes each
            // goodsList size matches the number of rows that follow its title.
            index++
        }
        // A category that is not found returns 0, the same value as the first row.
        return 0
    }

    fun getRootBean(position: Int): ClassifyGroupCateBean? {
        try {
            var index = position
            // -1, the value RecyclerView uses for no position, is treated as the first row.
            if (index == -1) {
                index = 0
            }
            val indexBean = peek(index)
            if (indexBean?.type == ClassifyGroupGoodsBean.TypeTitle) {
                return indexBean.cateBean
            } else {
                // Searches backwards from index for the nearest title. For example, with titles at
                // 0 and 4, position 6 returns the category at row 4. If no title is found, the
                // method returns null.
                for (i in index downTo 0) {
                    val bean = peek(i)
                    if (bean?.type == ClassifyGroupGoodsBean.TypeTitle) {
                        return bean.cateBean
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while reading rows is logged, and the method returns null.
            LogUtil.e(e)
        }
        return null
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ClassifyGroupGoodsBean, *> {
        // Passes whether the view type is the goods type through to the base adapter's
        // createViewHolder.
        return createViewHolder(parent, viewType, viewType == ClassifyGroupGoodsBean.TypeGoods)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ClassifyGroupGoodsBean, *> {
        // Any view type other than TypeTitle builds a goods row.
        return if (viewType == ClassifyGroupGoodsBean.TypeTitle) {
            val view = ItemClassifyGroupGoodsTitleBinding.inflate(inflate(parent), parent, false)
            GroupGoodsTitleHolder(view)
        } else {
            val view = ItemGoodsStaggeredBinding.inflate(inflate(parent), parent, false)
            GroupGoodsItemHolder(view)
        }
    }

    inner class GroupGoodsTitleHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<ClassifyGroupGoodsBean, ItemClassifyGroupGoodsTitleBinding>(b),
        IStaggeredFullSpan {

        override fun bindData(bean: ClassifyGroupGoodsBean, position: Int) {
            binding.cateTitle.text = bean.cateBean?.getName()
        }
    }

    inner class GroupGoodsItemHolder(b: ViewBinding) :
        GoodsItemHolder<ClassifyGroupGoodsBean>(b) {
        /**
         * Adjusts the shared goods layout once per holder at creation, not on each bind.
         */
        init {
            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.marginEnd = DisplayUtil.dp2px(10F)
            }
            binding.title.textSize = 12F
            binding.spec.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = DisplayUtil.dp2px(1F)
            }

            binding.spec.textSize = 10F
            binding.weight.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = DisplayUtil.dp2px(1F)
            }

            binding.weight.textSize = 10F
            binding.addCart.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.marginEnd = DisplayUtil.dp2px(0F)
                this.bottomMargin = DisplayUtil.dp2px(0F)
                this.width = DisplayUtil.dp2px(30f)
                this.height = DisplayUtil.dp2px(30f)
                this.bottomMargin = 0
            }
            binding.addCart.setImageResource(R.drawable.ic_home_cate_goods_add_cart)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing bean falls back to the title view type.
        return peek(position)?.type ?: ClassifyGroupGoodsBean.TypeTitle
    }
}

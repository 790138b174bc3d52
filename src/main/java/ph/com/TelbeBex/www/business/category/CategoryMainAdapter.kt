/*
 * RecyclerView adapter for the goods rows of a category page. DiffUtil treats rows with the same
 * id as the same item and compares their contents with ==. A full bind sets the image, tags,
 * purchase limit, texts and divider, then ends in the partial bind, which only refreshes the cart
 * quantity and the remove button. onNumChanged sends the NumChanged payload to every row, so only
 * the quantity part runs again. When showNum is false, the quantity is treated as 0 and both views
 * stay hidden.
 */
package ph.com.TelbeBex.www.business.category

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.databinding.ItemCategoryGoodsBinding
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class CategoryMainAdapter(val showNum: Boolean = false) :
    BaseAdapter<CategoryItemBean>(object : DiffUtil.ItemCallback<CategoryItemBean>() {
        override fun areItemsTheSame(oldItem: CategoryItemBean, newItem: CategoryItemBean) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CategoryItemBean, newItem: CategoryItemBean) =
            oldItem == newItem
    }) {
    // This marker value is sent as a payload and checked in onBindViewHolder.
    private val NumChanged = "NumChanged"

    fun onNumChanged() {
        notifyItemRangeChanged(0, itemCount, NumChanged)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<CategoryItemBean, *> {
        return GoodsItemHolder(
            ItemCategoryGoodsBinding.inflate(
                inflate(parent), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<CategoryItemBean, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. For a NumChanged payload, only the quantity
        // bind runs, and it is skipped when peek returns null. Any other payload falls back to a
        // full bind.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it == NumChanged) {
                    val item = peek(position)
                    if (item != null) {
                        holder.bindData(item, position, NumChanged)
                    }
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }


    inner class GoodsItemHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<CategoryItemBean, ItemCategoryGoodsBinding>(b) {
        init {
            // The strike-through is applied once per holder, since the view is reused across
            // binds.
            ViewUtil.addTextViewStrikeThur(binding.oldPrice)
        }

        /**
         * @param position holder对应的数据的位置
         */
        override fun bindData(bean: CategoryItemBean, position: Int) {
            // The add and remove views are registered through addClick on every full bind.
            addClick(binding.addCart, binding.goodsRemove)

            GlideUtil.loadSquareImage(
                GlideApp.with(binding.goodsImage),
                bean.imgUrl, binding.goodsImage
            )
            bean.showSoldOut(binding.soldOut)

            // Type 1 or 2 picks the corner tag drawable; any other value hides the tag.
            when (bean.rightIconType) {
                1 -> {
                    binding.rightTag.setImageResource(R.drawable.ic_goods_item_tag_right)
                    binding.rightTag.isVisible = true
                }
                2 -> {
                    binding.rightTag.setImageResource(R.drawable.ic_goods_item_tag_right2)
                    binding.rightTag.isVisible = true
                }
                else -> {
                    binding.rightTag.isVisible = false
                }
            }
            // The limit text appears only when buyLim is positive; for example, 3 is formatted
            // into goods_item_limit.
            binding.limit.isVisible = bean.buyLim > 0
            if (bean.buyLim > 0) {
                binding.limit.text =
                    context.getString(R.string.goods_item_limit, bean.buyLim)
            }
            binding.goodsName.text = bean.getName()
            binding.goodsTitle.text = bean.getTitle()
            binding.goodsSpec.text = bean.spec()
            binding.goodsWeight.text = bean.goodsWt()
            binding.price.text = bean.getPrice(bean.sellPrice)
            binding.oldPrice.text = bean.getPrice(bean.orgPrice)
            // The divider is hidden on the last row: with 5 items, rows 0 to 3 show it and row 4
            // does not.
            binding.line.isVisible = position < this@CategoryMainAdapter.itemCount - 1

            bindData(bean, position, null)
        }

        override fun bindData(bean: CategoryItemBean, position: Int, payload: Any?) {
            // The count is read from CartUtil by mall type and goods id only when showNum is set.
            // A count of 0 hides both the number and the remove button.
            val num = if (showNum) {
                CartUtil.getInstance().goodsNum(bean.mallType, bean.id)
            } else {
                0
            }
            ViewUtil.showHide(num > 0, binding.goodsNum, binding.goodsRemove)
            if (num > 0) {
                binding.goodsNum.text = num.toString()
            }
        }
    }
}

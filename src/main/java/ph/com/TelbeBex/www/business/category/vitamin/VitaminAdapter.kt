/*
 * Binds vitamin goods to rows of a list. DiffUtil treats two beans as the same row when their ids
 * match, and redraws a row only when the old and new beans are not equal. Each holder fills the
 * image, title, name and price, and exposes the redeem button to the child-click listener.
 */
package ph.com.TelbeBex.www.business.category.vitamin

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemCategoryVitaminGoodsBinding
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil

class VitaminAdapter : BaseAdapter<VitaminBean>(object : DiffUtil.ItemCallback<VitaminBean>() {
    override fun areItemsTheSame(oldItem: VitaminBean, newItem: VitaminBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: VitaminBean, newItem: VitaminBean): Boolean {
        return oldItem == newItem
    }

}) {
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<VitaminBean, *> {
        val binding = ItemCategoryVitaminGoodsBinding.inflate(parent.inflate(), parent, false)
        return GoodsItemHolder(binding)
    }

    inner class GoodsItemHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<VitaminBean, ItemCategoryVitaminGoodsBinding>(b) {
        override fun bindData(bean: VitaminBean, position: Int) {
            // The child-click listener in VitaminActivity checks for this button's id.
            addClick(binding.redeem)

            GlideUtil.loadSquareImage(GlideApp.with(binding.goodsImage), bean.imgUrl, binding.goodsImage)
            binding.run {
                goodsTitle.text = bean.getTitle()
                goodsName.text = bean.getName()
                // The coin price is formatted first and then inserted into the suffix string
                // resource.
                price.text = context.getString(R.string.category_vitamin_suffix, StringUtil.getDecimalString(bean.coinPrice))

                // Hides the divider on the last row only: with 3 items, positions 0 and 1 show it
                // and position 2 does not.
                line.isVisible = position < itemCount - 1
            }
        }
    }

}

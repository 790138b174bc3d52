/*
 * Shows recommended products as cards in a list. The adapter is generic over any GoodsItemBean
 * subtype and open, so subclasses can reuse it. DiffUtil matches cards by product id and rebinds a
 * card when its beans are unequal. Each holder strikes through the original price and raises the
 * card once, at creation. On every bind it then registers the add-to-cart button for clicks and
 * fills in the sold-out state, image, name, prices and spec from the bean.
 */
package ph.com.TelbeBex.www.business.goods

import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.databinding.ItemGoodsDetailRecommendBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

open class GoodsDetailRecommendAdapter<T : GoodsItemBean> : BaseAdapter<T>(object :
    DiffUtil.ItemCallback<T>() {

    /**
     * Matching by id keeps a card in place when its other fields change; areContentsTheSame then
     * decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

}) {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<T, *> {
        val binding = ItemGoodsDetailRecommendBinding.inflate(inflate(parent), parent, false)
        return GoodsDetailRecommendHolder<T>(binding)
    }

    class GoodsDetailRecommendHolder<T : GoodsItemBean>(b: ViewBinding) :
        BaseRecyclerViewHolder<T, ItemGoodsDetailRecommendBinding>(b) {

        /**
         * These steps run once per holder rather than in bindData, because the strike-through and
         * the 3dp elevation do not depend on the bound product.
         */
        init {
            ViewUtil.addTextViewStrikeThur(binding.oldPrice)
            ViewCompat.setElevation(binding.root, DisplayUtil.dp2pxf(3.0f))
        }

        override fun bindData(bean: T, position: Int) {
            addClick(binding.addCart)
            bean.showSoldOut(binding.soldOut)
            GlideUtil.loadSquareImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)
            binding.title.text = bean.getName()
            // Both prices pass through the bean's getPrice: the selling price goes to price, and
            // the original price goes to the struck-through oldPrice.
            binding.price.text = bean.getPrice(bean.sellPrice)
            binding.oldPrice.text = bean.getPrice(bean.orgPrice)
            binding.spec.text = bean.spec()
        }
    }
}

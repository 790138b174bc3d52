/*
 * Binds a GoodsItemBean, or any subtype, into the staggered goods card layout of a RecyclerView.
 * The init block runs once per holder and sets the elevation and the old-price strikethrough.
 * bindData runs on every bind and fills the image, texts, tags and sold-out overlay. Holders are
 * reused, so each branch in bindData sets both visibility and drawables, and no earlier item's
 * state carries over.
 */
package ph.com.TelbeBex.www.business.main.goods

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

open class GoodsItemHolder<B : GoodsItemBean> : BaseRecyclerViewHolder<B, ItemGoodsStaggeredBinding> {

    /**
     * This runs after the superclass constructor, so binding is already set; 4dp is converted to
     * pixels for the card shadow.
     */
    init {
        ViewCompat.setElevation(binding.root, DisplayUtil.dp2pxf(4f))
        ViewUtil.addTextViewStrikeThur(binding.oldPrice)
    }

    constructor(b: ViewBinding) : super(b)

    override fun bindData(bean: B, position: Int) {
        addClick(binding.addCart)
        GlideUtil.loadSquareImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)

        // apply text
        binding.title.text = bean.getName()
        binding.subTitle.text = bean.getTitle()
        binding.spec.text = bean.spec()
        binding.price.text = bean.getPrice(bean.sellPrice)
        // Both prices use the bean's getPrice. The strikethrough added in init makes orgPrice show
        // as the struck-out original price.
        binding.oldPrice.text = bean.getPrice(bean.orgPrice)
        binding.weight.text = bean.goodsWt()

        // A purchase limit takes priority over leftIconType. For example, buyLim 2 with
        // leftIconType 3 shows the limit text on a plain white background instead of tag 3.
        if (bean.buyLim > 0) {
            // 购买限制
            binding.tagImage.visibility = View.GONE
            binding.limit.visibility = View.VISIBLE
            binding.limit.text = context.getString(R.string.goods_item_limit, bean.buyLim)
            binding.root.setBackgroundResource(R.drawable.bg_white_radius4)
            binding.tagImage.setImageResource(R.color.transparent)
        } else {
            binding.tagImage.visibility = View.VISIBLE
            binding.limit.visibility = View.GONE
            // Values 1 to 7 each choose a matching card background and tag icon. Any other value,
            // including the default 0, falls back to the plain white background with a transparent
            // tag.
            when (bean.leftIconType) {
                1 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag1)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag1)
                }
                2 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag2)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag2)
                }
                3 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag3)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag3)
                }
                4 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag4)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag4)
                }
                5 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag5)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag5)
                }
                6 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag6)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag6)
                }
                7 -> {
                    binding.root.setBackgroundResource(R.drawable.bg_goods_item_tag7)
                    binding.tagImage.setImageResource(R.drawable.ic_goods_item_tag7)
                }
                else -> {
                    binding.root.setBackgroundResource(R.drawable.bg_white_radius4)
                    binding.tagImage.setImageResource(R.color.transparent)
                }
            }
        }

        bean.showSoldOut(binding.soldOut)
        // The when here is an expression. Branches 1 and 2 set their image as a side effect and
        // return VISIBLE; any other value hides the view without changing its image.
        binding.rightTag.visibility = when (bean.rightIconType) {
            1 -> {
                binding.rightTag.setImageResource(R.drawable.ic_goods_item_tag_right)
                View.VISIBLE
            }
            2 -> {
                binding.rightTag.setImageResource(R.drawable.ic_goods_item_tag_right2)
                View.VISIBLE
            }
            else -> View.GONE
        }
    }
}

/*
 * Binds group-purchase goods into staggered grid item cards for a RecyclerView. The adapter gives
 * BaseAdapter a DiffUtil callback, so list updates match rows by id and then compare whole beans.
 * createDataViewHolder inflates the item layout and wraps it in ModuleHolder, whose bindData fills
 * every view from one HomeModuleGoodsBean. A positive purchase limit takes precedence over the
 * left corner tag, while the group count, sold-out state and right tag are set in both cases.
 */
package ph.com.TelbeBex.www.business.module.group

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleGoodsBean
import ph.com.TelbeBex.www.databinding.ItemGoodsStaggeredGroupBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class GroupPurchasingAdapter(
) :
    BaseAdapter<HomeModuleGoodsBean>(object :
        DiffUtil.ItemCallback<HomeModuleGoodsBean>() {
        override fun areItemsTheSame(
            oldItem: HomeModuleGoodsBean,
            newItem: HomeModuleGoodsBean
        ): Boolean {
            // Matching on id lets DiffUtil treat a bean with changed fields as the same row, so it
            // is updated in place rather than removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HomeModuleGoodsBean,
            newItem: HomeModuleGoodsBean
        ): Boolean {
            // Uses the bean's equals; a false result makes DiffUtil rebind the row through
            // bindData.
            return oldItem == newItem
        }
    }) {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<HomeModuleGoodsBean, *> =
        ModuleHolder(
            ItemGoodsStaggeredGroupBinding.inflate(
                inflate(
                    parent
                ), parent, false
            )
        )

    // Every view in the holder is reset on each bind, because holders are recycled and would
    // otherwise keep state from the previous bean.
    inner class ModuleHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<HomeModuleGoodsBean, ItemGoodsStaggeredGroupBinding>(b) {
        override fun bindData(bean: HomeModuleGoodsBean, position: Int) {
            addClick(binding.addGroup)
            GlideUtil.loadSquareImage(
                GlideApp.with(binding.image),
                bean.imgUrl,
                binding.image
            )
            binding.title.text = bean.getName()
            binding.subTitle.text = bean.getTitle()
            binding.spec.text = bean.spec()
            binding.price.text = bean.getPrice(bean.sellPrice)
            binding.oldPrice.text = bean.getPrice(bean.orgPrice)
            binding.weight.text = bean.goodsWt()

            // Any buyLim above 0, for example 2, shows the limit label with that number and hides
            // the left tag image.
            if (bean.buyLim > 0) {
                binding.tagImage.visibility = View.GONE
                binding.limit.visibility = View.VISIBLE
                binding.limit.text =
                    context.getString(R.string.goods_item_limit, bean.buyLim)
                binding.root.setBackgroundResource(R.drawable.bg_white_radius4)
                // Clears any tag image left on a recycled view, even though the image is hidden in
                // this branch.
                binding.tagImage.setImageResource(R.color.transparent)
            }else {
                binding.tagImage.visibility = View.VISIBLE
                binding.limit.visibility = View.GONE
                // leftIconType values 1 to 7 each select their own matching background and tag
                // drawable; for example, 3 selects bg_goods_item_tag3 and ic_goods_item_tag3.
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
                        // Any other value, including 0 or a negative number, falls back to the
                        // plain white card and a transparent tag.
                        binding.root.setBackgroundResource(R.drawable.bg_white_radius4)
                        binding.tagImage.setImageResource(R.color.transparent)
                    }
                }
            }
            // A pinNum of 0 or less hides the count, but its text is still set below, so the label
            // always matches the current bean.
            binding.groupNum.visibility = if(bean.pinNum > 0) View.VISIBLE else View.GONE
            binding.groupNum.text =
                context.getString(R.string.home_module_group_purchasing_num, bean.pinNum)
            bean.showSoldOut(binding.soldOut)
            // For any other type the image keeps whatever the recycled view last held; the
            // visibility check below hides it in that case.
            when (bean.rightIconType) {
                1 -> {
                    binding.rightTag.setImageResource(R.drawable.ic_goods_item_tag_right)
                }
                2 -> {
                    binding.rightTag.setImageResource(R.drawable.ic_goods_item_tag_right2)
                }
                else -> {}
            }
            // Only the two known right icon types are shown
            binding.rightTag.visibility =
                if (bean.rightIconType == 1 || bean.rightIconType == 2) View.VISIBLE else View.GONE
        }

    }
}

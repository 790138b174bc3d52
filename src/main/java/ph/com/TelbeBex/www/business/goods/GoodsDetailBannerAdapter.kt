/*
 * Binds product detail images into the pages of a banner carousel. Each page's holder records the
 * image's size with GlideUtil when that size is known, then loads the URL as a square image.
 */
package ph.com.TelbeBex.www.business.goods

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.youth.banner.adapter.BannerAdapter

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.base.model.BaseImageBean
import ph.com.TelbeBex.www.databinding.ItemGoodsDetailBannerBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class GoodsDetailBannerAdapter : BannerAdapter<BaseImageBean, GoodsDetailBannerAdapter.BannerHolder>(null) {

    /**
     * A new binding is inflated for each page holder; attachToParent is false because the carousel
     * attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        return BannerHolder(
            ItemGoodsDetailBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(
        holder: BannerHolder,
        bean: BaseImageBean,
        position: Int,
        size: Int
    ) {
        holder.toBindData(bean, position)
    }

    inner class BannerHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<BaseImageBean, ItemGoodsDetailBannerBinding>(binding) {

        override fun bindData(bean: BaseImageBean, position: Int) {
            // The size is registered only when both sides are positive. For a 600x400 image,
            // addRatio receives the URL with 600 and 400; a missing or zero size skips
            // registration and the image loads without it.
            if (bean.width > 0 && bean.height > 0) {
                GlideUtil.addRatio(bean.imgUrl, bean.width, bean.height)
            }
            GlideUtil.loadSquareImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)
        }

    }
}

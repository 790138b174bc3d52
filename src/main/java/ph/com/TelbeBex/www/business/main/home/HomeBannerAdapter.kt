/*
 * Shows a carousel of banner images. The banner library calls onCreateHolder to inflate one item
 * layout per page, then onBindView hands each HomeBannerBean to that holder, which loads the
 * bean's imgUrl into its image view through GlideUtil.
 */
package ph.com.TelbeBex.www.business.main.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.youth.banner.adapter.BannerAdapter

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.databinding.ItemHomeBannerBinding
import ph.com.TelbeBex.www.utils.GlideUtil

/**
 * Passing null to the BannerAdapter constructor starts the adapter with no data list.
 */
open class HomeBannerAdapter : BannerAdapter<HomeBannerBean, HomeBannerAdapter.BannerHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // The inflated view is not attached to parent here, because the banner's list attaches
        // item views itself.
        return BannerHolder(
            ItemHomeBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindView(holder: BannerHolder, data: HomeBannerBean, position: Int, size: Int) {
        holder.toBindData(data, position)
    }

    open class BannerHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<HomeBannerBean, ItemHomeBannerBinding>(binding) {
        override fun bindData(bean: HomeBannerBean, position: Int) {
            GlideUtil.loadHorizontalImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)
        }
    }
}

/*
 * Renders product detail images as a vertical list, one image per row, keeping each image's aspect
 * ratio. DiffUtil matches rows by image URL and rebinds a row when its old and new beans are
 * unequal. Each holder first sets the image view's constraint ratio from the bean's width and
 * height, then loads the URL through GlideUtil.
 */
package ph.com.TelbeBex.www.business.goods

import android.text.TextUtils
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.base.model.BaseImageBean
import ph.com.TelbeBex.www.databinding.ItemGoodsDetailBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class GoodsDetailAdapter : BaseAdapter<BaseImageBean>(object :
    DiffUtil.ItemCallback<BaseImageBean>() {

    /**
     * Rows count as the same item when their URLs match; under TextUtils.equals, two null URLs
     * also match.
     */
    override fun areItemsTheSame(oldItem: BaseImageBean, newItem: BaseImageBean): Boolean {
        return TextUtils.equals(oldItem.imgUrl, newItem.imgUrl)
    }

    override fun areContentsTheSame(oldItem: BaseImageBean, newItem: BaseImageBean): Boolean {
        return oldItem == newItem
    }

}) {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<BaseImageBean, *> {
        // The binding is inflated with attachToParent false because RecyclerView attaches the row
        // itself.
        val binding = ItemGoodsDetailBinding.inflate(inflate(parent), parent, false)
        return GoodsDetailHolder(binding)
    }

    class GoodsDetailHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<BaseImageBean, ItemGoodsDetailBinding>(binding) {

        override fun bindData(bean: BaseImageBean, position: Int) {
            // A zero width or height would give an unusable ratio such as 800:0, so a square 1:1
            // box is used instead. A 750x1000 image gets the ratio 750:1000.
            if (bean.width == 0 || bean.height == 0) {
                binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "1:1"
                }
            } else {
                binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "${bean.width}:${bean.height}"
                }
            }
            // The ratio is set before loading, so the view has its final shape while the image
            // arrives.
            GlideUtil.loadVerticalImage(
                GlideApp.with(binding.image),
                bean.imgUrl, binding.image
            )
        }

    }
}

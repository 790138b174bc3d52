/*
 * Lists HomeFastBean items, each shown as a title and a square image. The anonymous DiffUtil
 * callback passed to BaseAdapter decides how list updates are matched, and createDataViewHolder
 * builds a FastHolder whose bindData fills both views from one bean.
 */
package ph.com.TelbeBex.www.business.main.home

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import java.util.Objects

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.home.model.HomeFastBean
import ph.com.TelbeBex.www.databinding.ItemHomeFastBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class HomeFastAdapter : BaseAdapter<HomeFastBean>(object : DiffUtil.ItemCallback<HomeFastBean>() {

    override fun areItemsTheSame(oldItem: HomeFastBean, newItem: HomeFastBean): Boolean {
        // Identity is the id alone, so a bean whose title changed but whose id stayed the same
        // counts as one item with new contents, not as a removal plus an insertion.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeFastBean, newItem: HomeFastBean): Boolean {
        // Objects.equals tolerates nulls; what counts as equal contents is decided by
        // HomeFastBean's own equals.
        return Objects.equals(oldItem, newItem)
    }
}) {
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<HomeFastBean, *> {
        return FastHolder(
            ItemHomeFastBinding.inflate(inflate(parent), parent, false)
        )
    }

    // As an inner class, each holder keeps a reference to its adapter instance.
    inner class FastHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<HomeFastBean, ItemHomeFastBinding>(binding) {
        override fun bindData(bean: HomeFastBean, position: Int) {
            binding.title.text = bean.getTitle()
            GlideUtil.loadSquareImage(GlideApp.with(binding.image), bean.imgUrl, binding.image)
        }
    }
}

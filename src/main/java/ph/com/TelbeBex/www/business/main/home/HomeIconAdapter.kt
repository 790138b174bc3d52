/*
 * Lists HomeIconBean items that come from app resources, not from the network. Each IconHolder
 * sets its image from resId and its label from nameResId, and the DiffUtil callback passed to
 * BaseAdapter matches items by resId.
 */
package ph.com.TelbeBex.www.business.main.home

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import java.util.Objects

import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.main.home.model.HomeIconBean
import ph.com.TelbeBex.www.databinding.ItemHomeIconBinding

class HomeIconAdapter : BaseAdapter<HomeIconBean>(object : DiffUtil.ItemCallback<HomeIconBean>() {
    override fun areItemsTheSame(oldItem: HomeIconBean, newItem: HomeIconBean): Boolean {
        // Identity is the drawable resource id, so two beans with the same resId are matched as
        // the same item.
        return oldItem.resId == newItem.resId
    }

    override fun areContentsTheSame(oldItem: HomeIconBean, newItem: HomeIconBean): Boolean {
        return Objects.equals(oldItem, newItem)
    }
}) {
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<HomeIconBean, *> {
        return IconHolder(
            ItemHomeIconBinding.inflate(inflate(parent), parent, false)
        )
    }

    inner class IconHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<HomeIconBean, ItemHomeIconBinding>(binding) {
        override fun bindData(bean: HomeIconBean, position: Int) {
            // The image is a local drawable resource, so no image loader is used, unlike the other
            // home adapters.
            binding.image.setImageResource(bean.resId);
            // nameResId is a string resource id, so setText(Int) looks up the text rather than
            // showing the number.
            binding.text.setText(bean.nameResId)
        }
    }
}

/*
 * Renders CustomerServiceBean rows in three layouts: a section title, a contact row and an empty
 * footer. getItemViewType reads each bean's holderType, and createDataViewHolder maps that value
 * to the matching binding and holder class. The DiffUtil callback pairs old and new rows by id and
 * rebinds a row when the two beans compare unequal.
 */
package ph.com.TelbeBex.www.business.customer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemCustomerServiceBinding
import ph.com.TelbeBex.www.databinding.ItemCustomerServiceBottomBinding
import ph.com.TelbeBex.www.databinding.ItemCustomerServiceTopBinding
import ph.com.TelbeBex.www.utils.GlideUtil

/**
 * 客服中心
 */
class CustomerServiceAdapter : BaseAdapter<CustomerServiceBean>(object : DiffUtil.ItemCallback<CustomerServiceBean>() {
    override fun areItemsTheSame(oldItem: CustomerServiceBean, newItem: CustomerServiceBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CustomerServiceBean, newItem: CustomerServiceBean): Boolean {
        // Relies on the bean's equals, so any field change it detects causes a rebind.
        return oldItem == newItem
    }
}) {
    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CustomerServiceBean, *>? {
        // The constants from CustomerServiceBean pick the layout; for example, a holderType of 1
        // inflates the title row.
        when (viewType) {
            CustomerServiceBean.TypeTop -> {
                return ItemTopHolder(ItemCustomerServiceTopBinding.inflate(parent.inflate(), parent, false))
            }
            CustomerServiceBean.TypeItem -> {
                return ItemHolder(ItemCustomerServiceBinding.inflate(parent.inflate(), parent, false))
            }
            CustomerServiceBean.TypeBottom -> {
                return ItemBottomHolder(ItemCustomerServiceBottomBinding.inflate(parent.inflate(), parent, false))
            }
        }
        // unknown view types fail with a NullPointerException
        return null!!
    }

    override fun getItemViewType(position: Int): Int {
        // When peek finds no bean at the position, the base adapter's view type is used instead,
        // which also passes through the when above.
        return peek(position)?.holderType ?: super.getItemViewType(position)
    }

    // 线上的手机号/电话
    inner class ItemHolder(binding: ViewBinding) : BaseRecyclerViewHolder<CustomerServiceBean, ItemCustomerServiceBinding>(binding) {
        override fun bindData(bean: CustomerServiceBean, position: Int) {
            // Registers the copy view with the holder's click handling.
            addClick(binding.copy)
            // The Glide request is tied to the image view, so the load follows that view's
            // lifecycle.
            GlideUtil.loadAvatar(GlideApp.with(binding.image), bean.imgUrl, binding.image)
            binding.name.text = bean.itemName
            binding.number.text = bean.itemVal
            // GONE rather than INVISIBLE, so a hidden divider takes no space.
            binding.line.visibility = if (bean.showLine) View.VISIBLE else View.GONE
        }
    }

    // 小标题
    inner class ItemTopHolder(binding: ViewBinding) : BaseRecyclerViewHolder<CustomerServiceBean, ItemCustomerServiceTopBinding>(binding) {
        override fun bindData(bean: CustomerServiceBean, position: Int) {
            binding.title.text = bean.itemName
        }
    }

    // 底部
    inner class ItemBottomHolder(binding: ViewBinding) : BaseRecyclerViewHolder<CustomerServiceBean, ItemCustomerServiceBottomBinding>(binding) {
        /**
         * The footer layout is static and has nothing to bind.
         */
        override fun bindData(bean: CustomerServiceBean, position: Int) {
        }
    }
}

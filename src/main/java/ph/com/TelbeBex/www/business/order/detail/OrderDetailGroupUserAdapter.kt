/*
 * Binds the single-type member grid of the group user screen. Each row loads the member's avatar
 * through the Glide helper and shows the nickname, with no placeholder or leader handling. Rows
 * are matched by user id when lists are compared.
 */
package ph.com.TelbeBex.www.business.order.detail

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGroupUserBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class OrderDetailGroupUserAdapter : BaseAdapter<UserBean>(object : BaseItemCallback<UserBean>() {
    override fun areItemsTheSame(oldItem: UserBean, newItem: UserBean): Boolean {
        return oldItem.id == newItem.id
    }

}) {
    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserBean, *> {
        // Every view type gets the same holder, since this adapter defines no types of its own.
        return CouponHolder(ItemOrderDetailGroupUserBinding.inflate(inflate(parent), parent, false))
    }

    inner class CouponHolder(binding: ViewBinding) : BaseRecyclerViewHolder<UserBean, ItemOrderDetailGroupUserBinding>(binding) {
        override fun bindData(bean: UserBean, position: Int) {
            GlideUtil.loadAvatar(GlideApp.with(binding.avatar),
                bean.userAvatar,
                binding.avatar)
            binding.nickname.text = bean.userNick
        }

    }

}

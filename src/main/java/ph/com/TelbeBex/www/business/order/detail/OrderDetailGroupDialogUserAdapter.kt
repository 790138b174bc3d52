/*
 * Feeds the member grid of the group-buy dialog with two row types. Entries whose id is -1 are
 * placeholder slots, drawn with the empty layout in a no-data holder. All others show the member's
 * avatar, nickname and, when onTeam equals 1, a leader badge. Items are matched by id when lists
 * are compared.
 */
package ph.com.TelbeBex.www.business.order.detail

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseNoDataViewHolder
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGroupUserDialogBinding
import ph.com.TelbeBex.www.databinding.ItemOrderDetailGroupUserNullDialogBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class OrderDetailGroupDialogUserAdapter : BaseAdapter<UserBean>(object : BaseItemCallback<UserBean>() {
    override fun areItemsTheSame(oldItem: UserBean, newItem: UserBean): Boolean {
        return oldItem.id == newItem.id
    }

}) {
    // Row types: 1 for real members, 2 for placeholder slots.
    val TypeNormal = 1
    val TypeNull = TypeNormal + 1

    override fun getItemViewType(position: Int): Int {
        // When peek yields no item, the row falls back to the normal type.
        peek(position)?.run {
            if (id == -1L)
                return TypeNull
        }
        return TypeNormal
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserBean, *> {
        return if (viewType == TypeNormal)
            NormalHolder(ItemOrderDetailGroupUserDialogBinding.inflate(inflate(parent), parent, false))
        else
            BaseNoDataViewHolder(ItemOrderDetailGroupUserNullDialogBinding.inflate(inflate(parent), parent, false))
    }

    class NormalHolder(binding: ViewBinding) : BaseRecyclerViewHolder<UserBean, ItemOrderDetailGroupUserDialogBinding>(binding) {
        override fun bindData(bean: UserBean, position: Int) {
            GlideUtil.loadAvatar(GlideApp.with(binding.avatar),
                bean.userAvatar,
                binding.avatar)
            binding.nickname.text = bean.userNick
            // Any onTeam value other than 1 hides the badge.
            binding.leader.visibility = if (bean.onTeam != 1) View.GONE else View.VISIBLE
        }

    }

}

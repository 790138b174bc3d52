/*
 * Address list adapter. Each row shows receiver, phone, full address, a default badge and an
 * optional type tag, and exposes edit and delete as child clicks. Items are matched by id and
 * compared by equals. A bind that carries payloads goes to the holder's payload bindData, which
 * this holder does not override, so such rows keep what they already show.
 */
package ph.com.TelbeBex.www.business.address

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemAddressBinding

/**
 * 收货地址列表适配器(子View点击: 编辑 edit、删除 delete)
 */
open class AddressAdapter : BaseAdapter<AddressBean>(object : DiffUtil.ItemCallback<AddressBean>() {
    override fun areItemsTheSame(oldItem: AddressBean, newItem: AddressBean): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AddressBean, newItem: AddressBean): Boolean =
        oldItem == newItem
}) {

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AddressBean, *> =
        AddressHolder(ItemAddressBinding.inflate(inflate(parent), parent, false))

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder<AddressBean, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val bean = getItem(position)
        // With no payload, or a placeholder item, this falls back to a full bind; a null bean is
        // then skipped by the base bind.
        if (payloads.isEmpty() || bean == null) {
            onBindViewHolder(holder, position)
        } else {
            // 局部刷新
            for (payload in payloads) {
                holder.bindData(bean, position, payload)
            }
        }
    }

    open inner class AddressHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<AddressBean, ItemAddressBinding>(b) {

        init {
            // 选择框只在选择地址时显示
            binding.addressSelect.visibility = View.GONE
        }

        override fun bindData(bean: AddressBean, position: Int) {
            // Listeners are set again on every bind. They read the position at click time, so
            // recycled rows report the right item.
            addClick(binding.edit, binding.delete)
            binding.nickname.text = bean.name
            binding.phone.text = bean.phone
            binding.addressDetail.text = bean.getAddressDetail()
            // defOn equal to 1 marks the default address; any other value hides the badge.
            binding.defaultTag.visibility = if (bean.defOn == 1) View.VISIBLE else View.GONE
            // 地址标签
            val tag = bean.currentItemTag()
            // A resource id of 0 means that part of the tag is undefined. All three must be set,
            // otherwise the tag is hidden, so a partly defined tag never shows.
            if (tag.nameRes != 0 && tag.bgRes != 0 && tag.colorRes != 0) {
                binding.typeTag.visibility = View.VISIBLE
                binding.typeTag.setText(tag.nameRes)
                binding.typeTag.setBackgroundResource(tag.bgRes)
                binding.typeTag.setTextColor(ContextCompat.getColor(context, tag.colorRes))
            } else {
                binding.typeTag.visibility = View.GONE
            }
            // The divider is hidden only on the last row; for example, with 5 items, position 4
            // hides it. itemCount is read when the row binds.
            binding.line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }
}

/*
 * Lists delivery addresses and marks one row as selected by matching its id against selectedId.
 * DiffUtil treats rows with equal ids as the same item and uses equals to decide whether their
 * contents changed. updateSelectedId stores the new id and refreshes only the old and new selected
 * rows, passing a payload. AddressHolder's full bind draws the tags, text, margins and divider,
 * then calls the payload bind, which sets the selection indicator.
 */
package ph.com.TelbeBex.www.business.main.choose

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.databinding.ItemAddressChooseBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

/**
 * 选择配送地址适配器
 */
class ChooseAddressAdapter(var selectedId: Long = 0) :
    BaseAdapter<AddressBean>(object :
        DiffUtil.ItemCallback<AddressBean>() {
        override fun areItemsTheSame(oldItem: AddressBean, newItem: AddressBean): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AddressBean, newItem: AddressBean): Boolean =
            oldItem == newItem

    }) {
    // Payload passed with notifyItemChanged so that a selection change can arrive as a partial
    // rebind instead of a full one.
    private val SelectedChange = "SelectedChange"

    // Example: if selectedId 7 is at index 2 and newId 9 is at index 5, the loop records both and
    // stops at i = 5, and both rows are refreshed. If no row holds the old id, only the new row is
    // refreshed.
    fun updateSelectedId(newId: Long) {
        var oldIndex = -1
        var newIndex = -1
        for (i in 0 until itemCount) {
            val id = peek(i)?.id
            // The else-if means that when newId equals selectedId, the matching row is recorded
            // only as the old index, so it is refreshed once.
            if (id == selectedId) {
                oldIndex = i
            } else if (id == newId) {
                newIndex = i
            }
            // Stops scanning as soon as both rows are found.
            if (oldIndex != -1 && newIndex != -1) {
                break
            }
        }
        // The id is stored before notifying, so the rebinds that follow compare against the new
        // id.
        selectedId = newId
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex, SelectedChange)
        }
        if (newIndex != -1) {
            notifyItemChanged(newIndex, SelectedChange)
        }
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRecyclerViewHolder<AddressBean, *> {
        return AddressHolder(
            ItemAddressChooseBinding.inflate(
                inflate(parent),
                parent,
                false
            )
        )
    }

    inner class AddressHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<AddressBean, ItemAddressChooseBinding>(binding) {
        override fun bindData(bean: AddressBean, position: Int) {
            binding.apply {
                defaultTag.visibility = if (bean.defOn == 1) View.VISIBLE else View.GONE
                val currentTag = bean.currentItemTag()
                // The type tag is shown only when its name, background and color resources are all
                // non-zero; any zero hides it.
                if (currentTag.nameRes != 0 && currentTag.bgRes != 0 && currentTag.colorRes != 0) {
                    typeTag.visibility = View.VISIBLE
                    typeTag.setText(currentTag.nameRes)
                    typeTag.setBackgroundResource(currentTag.bgRes)
                    typeTag.setTextColor(ContextCompat.getColor(context, currentTag.colorRes))
                } else {
                    typeTag.visibility = View.GONE
                }
                addressDetail.text = bean.getAddressDetail()
                nickname.text = bean.name
                phone.text = bean.phone
                // With both tags hidden, the detail text gets a 32dp start margin; otherwise it
                // gets a 5dp end margin.
                val layoutParams = addressDetail.layoutParams as ConstraintLayout.LayoutParams
                if (defaultTag.visibility == View.GONE && typeTag.visibility == View.GONE) {
                    layoutParams.marginStart = DisplayUtil.dp2px(32f)
                } else {
                    layoutParams.marginEnd = DisplayUtil.dp2px(5f)
                }
                addressDetail.layoutParams = layoutParams
                // Hides the divider on the last row only.
                line.visibility = if (position == this@ChooseAddressAdapter.itemCount - 1) View.GONE else View.VISIBLE
                // Ends the full bind through the payload overload, so the selection indicator is
                // set the same way on full and partial binds.
                bindData(bean, position, null)
            }
        }

        override fun bindData(bean: AddressBean, position: Int, payload: Any?) {
            binding.addressSelect.isSelected = selectedId == bean.id
        }
    }
}

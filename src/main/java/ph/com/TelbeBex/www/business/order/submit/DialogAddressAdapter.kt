/*
 * Lists addresses with one row marked as selected by id, on top of the address rows the parent
 * adapter draws. updateSelectedId redraws only the old and new rows with a payload, and the
 * payload bind just flips the marker. resetSelected changes the id without any redraw, so rows
 * already shown keep their old marker until they are bound again.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.business.address.AddressAdapter
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.databinding.ItemAddressBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

class DialogAddressAdapter(var selectedId: Long) : AddressAdapter() {

    // payload used to refresh only the selection state of a row
    private val SelectedChange = "SelectedChange"

    /**
     * Scans the items with peek and stops once both rows are found. If newId equals the current
     * id, only the old row matches because of the else, so one row is redrawn. An id that isn't in
     * the data leaves its index at -1 and is skipped.
     */
    fun updateSelectedId(newId: Long) {
        var oldIndex = -1
        var newIndex = -1
        // find the rows of the previous and the new selection
        for (i in 0 until itemCount) {
            peek(i)?.apply {
                if (id == selectedId) {
                    oldIndex = i
                } else if (id == newId) {
                    newIndex = i
                }
            }
            if (oldIndex != -1 && newIndex != -1) {
                break
            }
        }
        // Set before notifying, so the rebinds read the new id.
        selectedId = newId
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex, SelectedChange)
        }
        if (newIndex != -1) {
            notifyItemChanged(newIndex, SelectedChange)
        }
    }

    fun resetSelected(bean: AddressBean) {
        selectedId = bean.id
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AddressBean, *> =
        DialogAddressHolder(ItemAddressBinding.inflate(inflate(parent), parent, false))

    inner class DialogAddressHolder(b: ViewBinding) : AddressHolder(b) {
        init {
            with(binding as ItemAddressBinding) {
                addressSelect.visibility = View.VISIBLE
                typeTag.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // Takes effect only while the view the tag starts against is gone, giving the
                    // tag a 5dp start gap then.
                    params.goneStartMargin = DisplayUtil.dp2px(5f)
                    layoutParams = params
                }
            }
        }

        override fun bindData(bean: AddressBean, position: Int) {
            super.bindData(bean, position)
            bindData(bean, position, null)
        }

        // Payload rebinds from updateSelectedId land here and touch only the marker, which is why
        // the full bind above calls super first.
        override fun bindData(bean: AddressBean, position: Int, payload: Any?) {
            with(binding as ItemAddressBinding) {
                addressSelect.apply {
                    isSelected = selectedId == bean.id
                }
            }
        }
    }
}

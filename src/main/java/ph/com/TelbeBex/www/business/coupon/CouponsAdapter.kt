/*
 * Shows a list of coupons, with rows matched across updates by id. The adapter runs in one of two
 * modes, fixed by select at construction. In select mode each row shows a selection mark lit when
 * its id equals selectedId. Otherwise each row shows either a to-use button or an expired mark,
 * chosen by status. updateSelectedId moves the selection and notifies only the rows affected.
 * delItem rebuilds the list without one id and passes it to setData.
 */
package ph.com.TelbeBex.www.business.coupon

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemCouponBinding
import ph.com.TelbeBex.www.utils.DateUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * selectedId is read on every bind in select mode, so assigning it directly instead of through
 * updateSelectedId leaves rows already on screen showing the old selection.
 */
class CouponsAdapter(val select: Boolean = false, var selectedId: Long = 0) : BaseAdapter<CouponBean>(object : BaseItemCallback<CouponBean>(){
    override fun areItemsTheSame(oldItem: CouponBean, newItem: CouponBean): Boolean {
        return oldItem.id == newItem.id
    }
}) {

    // Sent as the payload of notifyItemChanged so that a selection-only refresh can be told apart
    // from a full rebind.
    private val SelectedChange = "SelectedChange"

    // Refreshes only the previously selected and the newly selected rows
    fun updateSelectedId(newId: Long) {
        // Both indexes stay -1 until found, and the scan stops once both are set. Because the when
        // checks selectedId first, a newId equal to selectedId (say both 5) sets only index1, so
        // that row is notified once.
        var index1 = -1
        var index2 = -1
        for (index in 0 until itemCount) {
            val id = peek(index)?.id
            when {
                id == selectedId -> {
                    index1 = index
                }
                id == newId -> {
                    index2 = index
                }
            }
            if (index1 != -1 && index2 != -1) {
                break
            }
        }
        // Assigned before notifying so that the rebinds triggered below read the new id.
        selectedId = newId
        if (index1 != -1) {
            notifyItemChanged(index1, SelectedChange)
        }
        if (index2 != -1) {
            notifyItemChanged(index2, SelectedChange)
        }
    }

    // Keeps every non-null item whose id differs from delId, so all rows with that id are dropped,
    // and so are any null entries returned by peek. It is a suspend function, so it must be called
    // from a coroutine.
    public suspend fun delItem(delId: Long) {
        val list = ArrayList<CouponBean>()
        for (index in 0 until itemCount) {
            val bean = peek(index)
            if (bean != null && bean.id != delId) {
                list.add(bean)
            }
        }
        setData(list)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<out CouponBean, out ViewBinding> {
        val binding = ItemCouponBinding.inflate(inflate(parent), parent, false)
        return CouponHolder(binding)
    }

    inner class CouponHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<CouponBean, ItemCouponBinding>(binding) {
        /**
         * Fills the text and background, then ends with the payload overload called with null, so
         * the mode-dependent visibility is set in a single place. Status 10 enables typeName.
         */
        override fun bindData(bean: CouponBean, position: Int) {
            addClick(binding.toUse)
            binding.typeName.text = bean.typeName
            binding.typeName.isEnabled = bean.status == 10
            binding.root.setBackgroundResource(bean.getTypeRes())
            binding.price.text = bean.getCouponPrice(context)
            binding.time.text = context.getString(
                R.string.coupon_use_time,
                DateUtil.formatYMD(bean.validStart),
                DateUtil.formatYMD(bean.validEnd)
            )
            binding.leftDay.text = context.getString(R.string.coupon_left_day, bean.yuDay)
            binding.title.text = bean.getTitleText(context)
            bindData(bean, position, null)
        }

        /**
         * In select mode expired and toUse are hidden and the mark is selected only when the ids
         * match. Otherwise status 10 shows toUse, and any other status shows expired.
         */
        override fun bindData(bean: CouponBean, position: Int, payload: Any?) {
            if (select) {
                ViewUtil.hide(binding.expired, binding.toUse)
                binding.couponSelect.visibility = View.VISIBLE
                binding.couponSelect.isSelected = selectedId == bean.id
            } else {
                binding.expired.visibility =
                    if (bean.status == 10) View.GONE else View.VISIBLE
                binding.toUse.visibility =
                    if (bean.status == 10) View.VISIBLE else View.GONE
                binding.couponSelect.visibility = View.GONE
            }
        }

    }
}

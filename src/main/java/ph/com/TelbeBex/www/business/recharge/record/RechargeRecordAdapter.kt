/*
 * Shows recharge records as rows and adds an edit mode in which each row carries a selection
 * checkbox. A full bind fills the order number, time, status views and divider, then runs the
 * payload bind for the checkbox. Changes to edit mode or selection notify rows with the
 * SelectedChange payload, so only the checkbox is refreshed. Selection is stored on each bean's
 * isSelect and read back by allSelect and selectIds, and delete rebuilds the list through setData.
 */
package ph.com.TelbeBex.www.business.recharge.record

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemRechargeRecordBinding
import ph.com.TelbeBex.www.utils.DateUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class RechargeRecordAdapter :
    BaseAdapter<RechargeRecordBean>(object : DiffUtil.ItemCallback<RechargeRecordBean>() {
        override fun areItemsTheSame(
            oldItem: RechargeRecordBean,
            newItem: RechargeRecordBean
        ): Boolean {
            // Rows are matched by record id, so a reloaded record with the same id is treated as
            // the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RechargeRecordBean,
            newItem: RechargeRecordBean
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<RechargeRecordBean, *> {
        val binding = ItemRechargeRecordBinding.inflate(inflate(parent), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<RechargeRecordBean, *>, position: Int, payloads: MutableList<Any>) {
        // When the payload is SelectedChange, only the checkbox bind runs and the text and status
        // views stay as they are. Any other payload falls back to a full bind, and each payload in
        // the list triggers its own bind.
        if (payloads.isNotEmpty()) {
            for (o in payloads) {
                if (o == SelectedChange) {
                    val bean = peek(position)!!
                    holder.bindData(bean, position, SelectedChange)
                }else{
                    onBindViewHolder(holder, position)
                }
            }
        }else{
            onBindViewHolder(holder, position)
        }
    }

    // When true, every row shows its selection checkbox. Only changeEdit and hideEdit change it,
    // and both rebind all rows afterwards.
    var edit = false
    // This is the payload marker that onBindViewHolder compares against to choose the
    // checkbox-only bind.
    private val SelectedChange = "SelectedChange"

    inner class ItemHolder(b: ViewBinding) : BaseRecyclerViewHolder<RechargeRecordBean, ItemRechargeRecordBinding>(b) {

        override fun bindData(bean: RechargeRecordBean, position: Int) {
            binding.orderNumber.text =
                context.getString(R.string.recharge_record_order_num, bean.id.toString())
            binding.time.text = DateUtil.formatYMDss(bean.gmtCreate)

            // Status 10 or 20 shows the pay prompt, 30 shows the amount, and 40 shows the state
            // label. Any other value leaves visibility as the holder's previous bind set it.
            when (bean.status) {
                10, 20 -> {
                    ViewUtil.hide(binding.money, binding.state)
                    ViewUtil.show(binding.toPay)
                }
                30 -> {
                    ViewUtil.hide(binding.toPay, binding.state)
                    ViewUtil.show(binding.money)
                    binding.money.text = context.getString(
                        R.string.recharge_record_money,
                        StringUtil.getDecimalString(bean.realMoney)
                    )
                }
                40 -> {
                    ViewUtil.hide(binding.money, binding.toPay)
                    ViewUtil.show(binding.state)
                }
            }

            // The divider is hidden only on the last row. For example, with 5 items, row 4 shows
            // no line.
            binding.line.visibility = if (position== itemCount-1) View.GONE else View.VISIBLE

            // Ending with the payload bind makes a full bind also set the checkbox to match the
            // current edit mode.
            bindData(bean,position,null)
        }

        /**
         * This touches only the select view, which is driven by edit and bean.isSelect.
         */
        override fun bindData(bean: RechargeRecordBean, position: Int, payload: Any?) {
            if (edit){
                binding.select.isSelected = bean.isSelect
                binding.select.visibility = View.VISIBLE
            }else{
                binding.select.visibility = View.GONE
            }
        }
    }

    fun changeEdit() {
        edit = !edit
        notifyItemRangeChanged(0, itemCount, SelectedChange)
    }

    // Rows are notified only if edit mode was on, so calling this while already off does nothing.
    fun hideEdit() {
        if (edit) {
            edit = false
            notifyItemRangeChanged(0, itemCount, SelectedChange)
        }
    }

    // Flips isSelect on the bean itself and refreshes just that row. If peek returns null for the
    // position, nothing happens.
    fun changeSelect(position: Int) {
        val bean = peek(position)
        bean?.let {
            bean.isSelect = !bean.isSelect
            notifyItemChanged(position, SelectedChange)
        }
    }

    fun selectAll(select: Boolean) {
        for (i in 0 until itemCount) {
            val bean = peek(i)
            bean?.let {
                bean.isSelect = select
                notifyItemChanged(i, SelectedChange)
            }
        }
    }

    // Returns false at the first loaded bean that is not selected. Null entries are skipped, so an
    // empty adapter returns true.
    fun allSelect():Boolean{
        for (i in 0 until itemCount) {
            val bean = peek(i)
            if (bean?.isSelect == false){
                return false
            }
        }
        return true
    }

    // Ids come out in adapter order. For example, if rows 1 and 3 are selected, the result is [id
    // of row 1, id of row 3].
    fun selectIds(): LongArray {
        val list = mutableListOf<Long>()
        for (i in 0 until itemCount) {
            val bean = peek(i)
            if (bean?.isSelect == true){
                list.add(bean.id)
            }
        }
        return list.toLongArray()
    }

    // Keeps every loaded bean whose id is not in ids and hands that list to setData. Null slots
    // are dropped as well.
    suspend fun delete(ids: LongArray) {
        val list = mutableListOf<RechargeRecordBean>()
        for (i in 0 until itemCount) {
            val bean = peek(i)
            bean?.let {
                if (!ids.contains(bean.id)){
                    list.add(bean)
                }
            }
        }
        setData(list)
    }
}

/*
 * Binds paged income records to rows showing the consumer's nickname, the amount with a currency
 * prefix, and the formatted creation time. Rows are matched by record id when the list is diffed.
 */
package ph.com.TelbeBex.www.business.income

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemMyIncomeBinding
import ph.com.TelbeBex.www.utils.DateUtil
import ph.com.TelbeBex.www.utils.StringUtil

/**
 * 我的收益记录列表
 */
class MyIncomeAdapter : BaseAdapter<MyIncomeBean>(object : BaseItemCallback<MyIncomeBean>() {
    /**
     * Records with equal ids are treated as the same row, so a record whose amount or nickname
     * changes is updated in place rather than removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: MyIncomeBean, newItem: MyIncomeBean): Boolean {
        return oldItem.id == newItem.id
    }
}) {

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<MyIncomeBean, *> {
        return ItemHolder(ItemMyIncomeBinding.inflate(inflate(parent), parent, false))
    }

    // The constructor accepts any ViewBinding, but the holder's binding type is
    // ItemMyIncomeBinding, so only that binding, as passed by createDataViewHolder, fits.
    inner class ItemHolder(b: ViewBinding) : BaseRecyclerViewHolder<MyIncomeBean, ItemMyIncomeBinding>(b) {

        override fun bindData(bean: MyIncomeBean, position: Int) {
            binding.consumer.text = bean.userNick
            binding.money.text = context.getString(R.string.money_prefix, StringUtil.getDecimalString(bean.money))
            // gmtCreate is a numeric timestamp that DateUtil turns into a date and time string.
            binding.time.text = DateUtil.formatYMDss(bean.gmtCreate)
        }
    }
}

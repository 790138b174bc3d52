/*
 * Renders vitamin records as list rows. The diff callback tells rows apart by id and by equals,
 * createDataViewHolder inflates the row binding, and ItemHolder writes the name, creation time and
 * coin amount into each row.
 */
package ph.com.TelbeBex.www.business.category.vitamin.record

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemCategoryVitaminRecordBinding
import ph.com.TelbeBex.www.utils.DateUtil
import ph.com.TelbeBex.www.utils.StringUtil

class VitaminRecordAdapter : BaseAdapter<VitaminRecordBean>(object :
    DiffUtil.ItemCallback<VitaminRecordBean>() {
    override fun areItemsTheSame(oldItem: VitaminRecordBean, newItem: VitaminRecordBean): Boolean {
        // Identity rests on id alone, so two records with the same id count as one row even when
        // their other fields differ.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: VitaminRecordBean,
        newItem: VitaminRecordBean
    ): Boolean {
        return oldItem == newItem
    }
}) {
    override fun createDataViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseRecyclerViewHolder<VitaminRecordBean, *> {
        return ItemHolder(ItemCategoryVitaminRecordBinding.inflate(inflate(parent), parent, false))
    }

    inner class ItemHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<VitaminRecordBean, ItemCategoryVitaminRecordBinding>(b) {
        override fun bindData(bean: VitaminRecordBean, position: Int) {
            binding.apply {
                title.text = bean.getName()
                time.text = DateUtil.formatYMDss(bean.gmtCreate)
                use.text = context.getString(
                    R.string.category_vitamin_record_use,
                    StringUtil.getDecimalString(bean.coinMoney)
                )
                // ItemHolder is inner so it can read the adapter's itemCount. With 5 rows, only
                // position 4 hides its divider, so the last row has no trailing line.
                line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }
        }

    }
}

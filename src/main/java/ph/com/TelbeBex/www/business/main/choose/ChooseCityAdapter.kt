/*
 * Shows CityBean titles in a list. DiffUtil identity and content checks are handed to the bean's
 * own itemSame and contentSame, and a single holder type binds each title and its divider.
 */
package ph.com.TelbeBex.www.business.main.choose

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.databinding.ItemDialogChooseCityBinding

/**
 * 选择城市适配器
 */
class ChooseCityAdapter : BaseAdapter<CityBean>(
    object : DiffUtil.ItemCallback<CityBean>() {
        override fun areItemsTheSame(oldItem: CityBean, newItem: CityBean): Boolean {
            return oldItem.itemSame(newItem)
        }

        override fun areContentsTheSame(oldItem: CityBean, newItem: CityBean): Boolean {
            return oldItem.contentSame(newItem)
        }

    }
) {
    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRecyclerViewHolder<CityBean, *> {
        return CityHolder(
            ItemDialogChooseCityBinding.inflate(
                inflate(parent),
                parent,
                false
            )
        )
    }

    class CityHolder(b: ViewBinding) :
        BaseRecyclerViewHolder<CityBean, ItemDialogChooseCityBinding>(b) {
        override fun bindData(bean: CityBean, position: Int) {
            binding.apply {
                title.text = bean.titleText
                // The first row's divider is made INVISIBLE rather than GONE, so it keeps its
                // space in the layout while not being drawn.
                line.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}

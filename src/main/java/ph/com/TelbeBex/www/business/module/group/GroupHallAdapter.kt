/*
 * Binds group-buy hall entries to list rows, each showing the organiser's avatar and nickname, how
 * many members are still needed, a countdown to the group's end, and the product's image, name,
 * subtitle and spec text. The diff callback matches rows by id. A full bind sets every view and
 * the group's end time. updateTime then refreshes all rows with a payload, and the three-argument
 * bindData, which only advances the countdown, handles that payload.
 */
package ph.com.TelbeBex.www.business.module.group

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseItemCallback
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemGroupHallBinding
import ph.com.TelbeBex.www.utils.GlideUtil

class GroupHallAdapter : BaseAdapter<GroupHallBean>(object :
    BaseItemCallback<GroupHallBean>() {
    /**
     * Rows count as the same item when their ids match, so a changed id is treated as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(
        oldItem: GroupHallBean,
        newItem: GroupHallBean
    ): Boolean {
        return oldItem.id == newItem.id
    }
}) {
    val timeChange = "TimeChange"
    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<GroupHallBean, *> {
        return ItemHolder(
            ItemGroupHallBinding.inflate(
                parent.inflate(),
                parent,
                false
            )
        )
    }

    // Notifies every row from position 0 with the timeChange payload, so only the countdown is
    // redrawn rather than each row being fully rebound.
    fun updateTime() =
        notifyItemRangeChanged(0,itemCount,timeChange)


    inner class ItemHolder(binding: ViewBinding) :
        BaseRecyclerViewHolder<GroupHallBean, ItemGroupHallBinding>(binding) {

        override fun bindData(bean: GroupHallBean, position: Int) {
            addClick(binding.goGroup)
            GlideUtil.loadAvatar(
                GlideApp.with(binding.avatar),
                bean.userAvatar,
                binding.avatar
            )
            binding.name.text = bean.userNick
            binding.leftPerson.text = SpannableStringBuilder().apply {
                append(
                    context.getString(
                        R.string.home_module_group_hall_left_person1
                    )
                )
                append(
                    SpannableString("${bean.userNeed - bean.userNow}").apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_ff3333
                                )
                            ), 0,
                            length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
                append(
                    context.getString(
                        R.string.home_module_group_hall_left_person2
                    )
                )
            }

            // The end time must be set before the call below, because that call only refreshes the
            // countdown from the stored time.
            binding.groupTime.setTime(bean.gmtEnd)

            bindData(bean, position, null)


            GlideUtil.loadAvatar(
                GlideApp.with(binding.image),
                bean.imgUrl,
                binding.image
            )
            binding.goodsName.text = bean.getName()
            binding.goodsTitle.text = bean.getTitle()
            binding.goodsSpec.text =
                bean.specWt
        }

        override fun bindData(bean: GroupHallBean, position: Int, payload: Any?) {
            binding.groupTime.updateTime()
        }
    }
}

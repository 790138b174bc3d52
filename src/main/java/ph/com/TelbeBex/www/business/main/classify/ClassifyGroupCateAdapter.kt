/*
 * Drives a single-select category list. updateSelected moves the selected index, either by
 * position or by matching a bean's id, and refreshes the old row, the new row and the rows next to
 * each. bindData reads selectedPos on every bind to style each row: the selected row gets bold,
 * larger red text and an indicator, and the rows directly above and below it get their own
 * background drawables. DiffUtil matches rows by id and compares their contents with equals.
 */
package ph.com.TelbeBex.www.business.main.classify

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.base.adapter.BaseRecyclerViewHolder
import ph.com.TelbeBex.www.databinding.ItemClassifyGroupCateBinding

class ClassifyGroupCateAdapter : BaseAdapter<ClassifyGroupCateBean>(object :
    DiffUtil.ItemCallback<ClassifyGroupCateBean>() {
    override fun areItemsTheSame(
        oldItem: ClassifyGroupCateBean,
        newItem: ClassifyGroupCateBean
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ClassifyGroupCateBean,
        newItem: ClassifyGroupCateBean
    ): Boolean {
        return oldItem == newItem
    }
}) {
    // Index of the selected row, starting at 0. updateSelected only assigns values within 0 until
    // itemCount at the time of the call, and nothing here moves it when the list changes.
    var selectedPos: Int = 0

    fun updateSelected(pos: Int): Boolean {
        // Selecting the current row again, or an index out of range, returns false and refreshes
        // nothing. For example, with 5 items, pos 5 and pos -1 are both rejected.
        if (pos != selectedPos && pos in 0 until itemCount) {
            // The old index is kept so its rows can be refreshed after selectedPos has moved.
            val curPos = selectedPos
            //被选中的
            selectedPos = pos
            // refresh the previous selection and its neighbours, then the new one and its neighbours
            notifyItemChanged(curPos)
            // The neighbours are refreshed because their backgrounds depend on being next to the
            // selection. The bounds checks stop curPos 0 from notifying -1. For example, moving
            // from 2 to 3 in 6 items notifies rows 2, 1, 3, 3, 2 and 4.
            if (curPos > 0) {
                notifyItemChanged(curPos - 1)
            }
            if (curPos < itemCount - 1) {
                notifyItemChanged(curPos + 1)
            }
            notifyItemChanged(selectedPos)
            if (selectedPos > 0) {
                notifyItemChanged(selectedPos - 1)
            }
            if (selectedPos < itemCount - 1) {
                notifyItemChanged(selectedPos + 1)
            }
            return true
        } else {
            return false
        }
    }

    // Does a linear scan by id. A null bean or no match returns false. The first match delegates
    // to updateSelected(Int), so matching the row that is already selected also returns false.
    fun updateSelected(cateBean: ClassifyGroupCateBean?): Boolean {
        if (cateBean != null) {
            for (index in 0 until itemCount) {
                val bean = peek(index)
                if (bean != null && bean.id == cateBean.id) {
                    return updateSelected(index)
                }
            }
        }
        return false
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ClassifyGroupCateBean, *> {
        val view = ItemClassifyGroupCateBinding.inflate(inflate(parent), parent, false)
        return GroupCate(view)
    }

    inner class GroupCate(view: ViewBinding) :
        BaseRecyclerViewHolder<ClassifyGroupCateBean, ItemClassifyGroupCateBinding>(view) {

        override fun bindData(bean: ClassifyGroupCateBean, position: Int) {
            val isSel = selectedPos == position
            // A type of 1 shows the image and makes the text red even when the row is not
            // selected.
            val isRec = bean.type == 1
            binding.image.isVisible = isRec
            binding.indicator.isVisible = isSel
            binding.title.text = bean.getName()
            binding.title.setTypeface(
                if (isSel) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            )
            binding.title.setTextColor(
                if (isSel || isRec) {
                    ContextCompat.getColor(context, R.color.color_ff3333)
                } else {
                    ContextCompat.getColor(context, R.color.color_666666)
                }
            )
            binding.title.textSize = if (isSel) 15f else 14f
            // Whether a row sits next to the selection is worked out from selectedPos on each
            // bind, which is why updateSelected must notify the neighbours.
            val isPre = selectedPos - 1 == position
            val isNext = selectedPos + 1 == position
            // A row next to the selection cannot also be the selected row, so the order of these
            // checks only matters for readability. Other unselected rows get white, and the
            // selected row gets transparent.
            binding.root.setBackgroundResource(
                if (isPre) {
                    R.drawable.bg_classify_selected_pre
                } else if (isNext) {
                    R.drawable.bg_classify_selected_next
                } else if (isSel) {
                    R.color.transparent
                } else {
                    R.color.white
                }
            )
        }
    }

    // Returns whatever peek gives for selectedPos, which may be null.
    fun selectedBean(): ClassifyGroupCateBean? {
        return peek(selectedPos)
    }
}

/*
 * Shows a bottom dialog with two linked wheels for picking a goods category. The first wheel lists
 * the builder's top-level categories, and the second lists the children of the current top-level
 * row. Scrolling either wheel sends the chosen (parent, child) pair to the builder's listener.
 * initData attaches the listeners and adapters, then setSelected moves both wheels to the child
 * whose id matches the builder's preselected id.
 */
package ph.com.TelbeBex.www.business.express.send.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogExpressCargoCateBinding
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

/**
 * 选择物品分类
 */
class ExpressCargoCateDialog(builder: Builder) :
    BottomAnimDialog<DialogExpressCargoCateBinding, ExpressCargoCateDialog.Builder>(builder) {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogExpressCargoCateBinding =
        DialogExpressCargoCateBinding.inflate(inflater(), parent, false)

    override fun initData() {
        setClick(binding.close)
        setCate(binding.cate1)
        setCate(binding.cate2)
        // Changing the parent resets the child wheel to row 0 and reloads it with that parent's
        // children. It then reports the parent with its first child; if children is null, nothing
        // is reported.
        binding.cate1.setOnItemSelectedListener {
            val parent = builder.list?.get(it)
            parent?.run {
                binding.cate2.currentItem = 0
                binding.cate2.setAdapter(ArrayWheelAdapter(parent.children))
                parent.children?.run {
                    builder.listener?.accept(Pair(parent, this[0]))
                }
            }
        }
        binding.cate2.setOnItemSelectedListener {
            // The parent comes from the first wheel's current row, so the reported pair matches
            // what both wheels show.
            val parent = builder.list?.get(binding.cate1.currentItem)
            val child = parent?.children?.get(it)
            if (null != parent && null != child) {
                builder.listener?.accept(Pair(parent, child))
            }
        }
        builder.list?.run {
            binding.cate1.setAdapter(ArrayWheelAdapter(this))
            binding.cate2.setAdapter(ArrayWheelAdapter(this[0].children))
        }
        // Called last so it can replace the child adapter set just above.
        setSelected()
    }

    /**
     * Shared wheel styling: six visible rows, fading edges, no wrap-around and a full-width
     * divider.
     */
    private fun setCate(view: WheelView) {
        binding.cate1.currentItem = 0
        binding.cate2.currentItem = 0
        view.setItemsVisibleCount(6)
        view.setAlphaGradient(true)
        view.setCyclic(false)
        view.setDividerType(WheelView.DividerType.FILL)
    }

    private fun setSelected() {
        // An id of 0 or less, including the builder default of -1, means nothing is preselected.
        if (builder.selected <= 0) {
            return
        }
        builder.list?.run {
            // Stops at the first child whose id matches. For example, a match at parent 2, child 3
            // puts the first wheel on row 2 and the second on row 3, with parent 2's children
            // loaded. When nothing matches, both wheels stay where they were.
            for (i in 0 until this.size) {
                this[i].children?.run {
                    for (j in 0 until this.size) {
                        if (builder.selected == this[j].id) {
                            binding.cate1.currentItem = i
                            binding.cate2.setAdapter(ArrayWheelAdapter(this))
                            binding.cate2.currentItem = j
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-runs the search for a new id; if no child matches, the wheels keep their current rows.
     */
    fun updateSelected(selected: Long) {
        builder.selected = selected
        setSelected()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> {
                dismiss()
            }
        }
    }

    class Builder(context: Context) : BottomAnimDialog.Builder(context) {

        fun build(): ExpressCargoCateDialog {
            return ExpressCargoCateDialog(this)
        }

        var listener: Consumer<Pair<ExpressCargoCateBean, ExpressCargoCateBean>>? = null

        fun listener(listener: Consumer<Pair<ExpressCargoCateBean, ExpressCargoCateBean>>?): Builder {
            this.listener = listener
            return this
        }

        var list: List<ExpressCargoCateBean>? = null

        fun list(list: List<ExpressCargoCateBean>?): Builder {
            this.list = list
            return this
        }

        var selected: Long = -1

        fun selected(selected: Long): Builder {
            this.selected = selected
            return this
        }
    }
}

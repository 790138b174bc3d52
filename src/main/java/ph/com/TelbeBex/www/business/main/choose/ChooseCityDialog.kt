/*
 * Shows a list of cities in a dialog and reports the one the user taps. The Builder carries the
 * context, the fixed list and an optional Consumer, and build() hands them to the dialog. initData
 * wires the close view and the adapter, loads the list against the context's lifecycle and sets
 * the dialog width. A tap on a row or on the close view dismisses the dialog.
 */
package ph.com.TelbeBex.www.business.main.choose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.databinding.DialogChooseCityBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

/**
 * 类描述： 选择城市弹窗
 */
class ChooseCityDialog(b: Builder) :
    BaseViewBindingDialog<DialogChooseCityBinding, ChooseCityDialog.Builder>(b) {
    private lateinit var adapter: ChooseCityAdapter
    override fun createViewBinding(inflater: LayoutInflater,
                                   parent: ViewGroup?): DialogChooseCityBinding {
        return DialogChooseCityBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        setClick(binding.close)
        adapter = ChooseCityAdapter()
        // The listener receives the bean at the tapped position when peek returns one. The dialog
        // is dismissed either way, even when no listener was set.
        adapter.setOnItemClickListener { a, v, p ->
            a.peek(p)?.let { bean ->
                builder.listener?.accept(bean)
            }
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        // The data load is tied to the lifecycle resolved from the builder's context.
        val lifecycle: Lifecycle = ContextUtil.getLifecycle(builder.context)
        adapter.setData(lifecycle, builder.list)
        /*调整左右间距*/
        calcWidth(DisplayUtil.dp2px(38f))
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> {
                dismiss()
            }
        }
    }

    class Builder(context: Context, val list: List<CityBean>) : BaseDialog.Builder(context) {
        /**
         * Optional: when it is null, tapping a city only closes the dialog.
         */
        var listener: Consumer<CityBean>? = null
        fun setConfirmListener(listener: Consumer<CityBean>?): Builder {
            this.listener = listener
            return this
        }
        fun build(): ChooseCityDialog {
            return ChooseCityDialog(this)
        }
    }
}

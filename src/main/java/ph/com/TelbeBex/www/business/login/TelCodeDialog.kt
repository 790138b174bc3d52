/*
 * Shows a bottom dialog that lists telephone country codes; tapping a row hands the chosen
 * TelCodeBean to the builder's listener and closes the dialog. The Builder carries the listener
 * into the dialog. initData then builds the adapter, wires the click handling and fills the list
 * from TelCodeBean.getTelCodeList, tied to the context's lifecycle.
 */
package ph.com.TelbeBex.www.business.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.databinding.DialogLoginTelCodeBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class TelCodeDialog(builder: TelCodeDialog.Builder) :
    BottomAnimDialog<DialogLoginTelCodeBinding, TelCodeDialog.Builder>(builder) {

    class Builder(context: Context) : BottomAnimDialog.Builder(context) {
        var listener: Consumer<TelCodeBean>? = null

        fun setListener(listener: Consumer<TelCodeBean>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): TelCodeDialog {
            return TelCodeDialog(this)
        }
    }

    private lateinit var adapter: TelCodeAdapter

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogLoginTelCodeBinding {
        return DialogLoginTelCodeBinding.inflate(inflater(), parent, false)
    }

    override fun initData() {
        adapter = TelCodeAdapter()
        // The bean is looked up by the clicked position. The listener runs only when both the bean
        // and the listener are non-null, but the dialog is dismissed on every click.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.peek(position)
            if (null != bean && null != builder.listener) {
                builder.listener!!.accept(bean)
            }
            dismiss()
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        val lifecycle = ContextUtil.getLifecycle(context)
        adapter.setData(lifecycle, TelCodeBean.getTelCodeList(context))
    }
}

/*
 * Dialog that lists items under a title; tapping an item hands it to the listener and closes the
 * dialog. initData builds the adapter and its click handler, attaches it to the recycler view and
 * loads the builder's list tied to the context's lifecycle, then sizes the width.
 */
package ph.com.TelbeBex.www.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.databinding.DialogTitleListBinding
import ph.com.TelbeBex.www.utils.ContextUtil

class TitleListDialog<T : ITitleList<T>>(builder: TitleListDialog.Builder<T>) : BaseViewBindingDialog<DialogTitleListBinding, TitleListDialog.Builder<T>>(builder) {

    private lateinit var adapter: TitleListAdapter<T>

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogTitleListBinding {
        return DialogTitleListBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        adapter = TitleListAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val b = adapter.peek(position)
            // If peek gives no item, the listener is skipped, but the dialog still closes.
            if (b != null && builder.listener != null) {
                builder.listener!!.accept(b)
            }
            dismiss()
        }
        binding.title.text = builder.title
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // The list must be set with setList before show, since a null list throws here.
        adapter.setData(ContextUtil.getLifecycle(builder.context), builder.list!!)
        calcWidth()
    }

    class Builder<T : ITitleList<T>>(context: Context) : BaseDialog.Builder(context) {
        var title: String? = null
        var list: List<T>? = null

        var listener: Consumer<T>? = null

        init {
            // The full width is written to the window attributes in onCreate before initData calls
            // calcWidth.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun setTitleRes(@StringRes res: Int): Builder<T> {
            title = context.getString(res)
            return this
        }

        fun setTitle(title: String?): Builder<T> {
            this.title = title
            return this
        }

        fun setList(list: List<T>): Builder<T> {
            this.list = list
            return this
        }

        fun setListener(listener: Consumer<T>?): Builder<T> {
            this.listener = listener
            return this
        }

        fun build(): TitleListDialog<T> {
            return TitleListDialog(this)
        }
    }

}

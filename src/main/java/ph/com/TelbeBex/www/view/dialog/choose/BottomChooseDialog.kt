package ph.com.TelbeBex.www.view.dialog.choose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseAdapter
import ph.com.TelbeBex.www.databinding.DialogBottomChooseBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

/**
 * Bottom dialog that lists choices and reports the tapped item to the Builder's Consumer. The
 * Builder holds the list, the listener, an optional title resource and the close-button flag.
 * initData builds the adapter through the overridable initAdapter and links item clicks to the
 * listener and dismissal. It then applies the title and close button, attaches the adapter to the
 * RecyclerView and passes the list in. Subclasses can override initAdapter to supply a different
 * row adapter.
 */
open class BottomChooseDialog<T : BottomChooseBean>(builder: Builder<T>) :
    BottomAnimDialog<DialogBottomChooseBinding, BottomChooseDialog.Builder<T>>(
        builder
    ) {
    /**
     * This is assigned only in initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter<T>

    class Builder<T : BottomChooseBean>(context: Context) : BottomAnimDialog.Builder(context) {
        var listener: Consumer<T>? = null

        var list: List<T>? = null

        // Zero means no title, because initData applies only positive ids and otherwise leaves the
        // layout's title unchanged.
        var titleRes = 0

        var showClose = false

        fun setListener(listener: Consumer<T>?): Builder<T> {
            this.listener = listener
            return this
        }

        fun setList(list: List<T>?): Builder<T> {
            this.list = list
            return this
        }

        fun setTitle(@StringRes titleRes: Int): Builder<T> {
            this.titleRes = titleRes
            return this
        }

        fun showClose(): Builder<T> {
            showClose = true
            return this
        }

        fun build(): BottomChooseDialog<T> {
            return BottomChooseDialog(this)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogBottomChooseBinding {
        return DialogBottomChooseBinding.inflate(
            inflater(), parent, false
        )
    }

    protected open fun initAdapter(): BaseAdapter<T> {
        return BottomChooseAdapter()
    }

    override fun initData() {
        setClick(binding.close)
        adapter = initAdapter()
        // The dialog always dismisses on a tap, but the listener runs only when peek returns an
        // item for that position.
        adapter.setOnItemClickListener { _, _, position ->
            val bean: T? = adapter.peek(position)
            if (bean != null) {
                builder.listener?.accept(bean)
            }
            dismiss()
        }
        if (builder.titleRes > 0) {
            binding.title.setText(builder.titleRes)
        }
        binding.close.visibility = if (builder.showClose) View.VISIBLE else View.GONE
        binding.recyclerView.setAdapter(adapter)
        val list = builder.list
        // A null list leaves the adapter empty, and otherwise the data goes in together with the
        // lifecycle that ContextUtil.getLifecycle returns for this context.
        if (list != null) {
            adapter.setData(ContextUtil.getLifecycle(context), list)
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Only the close button is handled here, because item taps go through the adapter's
            // listener.
            R.id.close -> dismiss()
        }
    }
}

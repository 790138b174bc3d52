/*
 * Bottom dialog that lists coupons and reports the one the user picks. initData wires the buttons
 * and the empty state, then fills the adapter in a coroutine on the context's lifecycle owner. It
 * applies the builder's selected id after setting the data, so the marker lands on loaded rows.
 * Tapping a coupon selects it, passes it to the builder's listener and closes the dialog. Cancel
 * passes null instead, and close sends nothing. The Builder carries the list, the selected id and
 * the listener, and build hands it to the dialog.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.coupon.CouponsAdapter
import ph.com.TelbeBex.www.databinding.DialogOrderSubmitCouponsBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.view.common.CustomStateView
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class DialogCoupons(builder: Builder) :
    BottomAnimDialog<DialogOrderSubmitCouponsBinding, DialogCoupons.Builder>(builder) {

    private val couponsAdapter: CouponsAdapter by lazy { CouponsAdapter(true) }
    private val stateView: CustomStateView = binding.root.findViewById(R.id.id_custom_data_state)

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        DialogOrderSubmitCouponsBinding.inflate(inflater(), parent, false)

    override fun initData() {
        setClick(binding.cancel, binding.close)
        stateView.apply {
            setEmptyImg(R.drawable.ic_coupon_no_data)
            setEmptyMsg(this@DialogCoupons.context.getString(R.string.coupon_no_data))
        }
        ContextUtil.getLifecycleOwner(builder.context).lifecycleScope.launch {
            builder.list?.apply {
                couponsAdapter.setData(this)
            } ?: run {
                couponsAdapter.setData(ArrayList())
                showEmpty()
            }
            couponsAdapter.updateSelectedId(builder.selectedId)
        }
        couponsAdapter.setOnItemClickListener { _, _, position ->
            couponsAdapter.peek(position)?.let {
                couponsAdapter.updateSelectedId(it.id)
                builder.listener?.accept(it)
                dismiss()
            }
        }
        binding.recyclerView.adapter = couponsAdapter
    }

    fun showEmpty() {
        stateView.setStateAndShow(1)
    }

    fun updateSelectedId(id: Long) {
        // Also kept on the builder, the value initData reads when it loads the list.
        builder.selectedId = id
        couponsAdapter.updateSelectedId(builder.selectedId)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                // Null goes to the listener here, unlike close, which never calls it.
                builder.listener?.accept(null)
                dismiss()
            }

            R.id.close -> {
                dismiss()
            }
        }
    }

    class Builder constructor(context: Context, val list: MutableList<CouponBean>?) :
        BottomAnimDialog.Builder(context) {

        val lifecycle: Lifecycle = ContextUtil.getLifecycle(context)
        /**
         * Stays -1 until initSelected sets an id.
         */
        var selectedId: Long = -1
        var listener: Consumer<CouponBean?>? = null

        fun initSelected(id: Long): Builder {
            this.selectedId = id
            return this
        }

        fun setListener_2(listener: Consumer<CouponBean?>?): Builder {
            this.listener = listener
            return this
        }

        fun build() = DialogCoupons(this)
    }
}

/*
 * Shows a dialog with one banner image; tapping the image runs the banner's click action, and
 * tapping close just dismisses. The Builder stores the banner bean and the contract service, and
 * build() passes itself to the dialog, which reads both back through builder. initData registers
 * the image and close views for clicks, so onViewClick receives their taps, and it loads the
 * bean's imgUrl into the image with Glide.
 */
package ph.com.TelbeBex.www.business.main.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.databinding.DialogHomeActivityBinding
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

class ActivityDialog(builder: Builder) : BaseViewBindingDialog<DialogHomeActivityBinding, ActivityDialog.Builder>(builder) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogHomeActivityBinding {
        return DialogHomeActivityBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        setClick(binding.image, binding.close)
        // Taps outside the dialog do not dismiss it, so the image and close views are the ways out
        // through clicks.
        setCanceledOnTouchOutside(false)
        val requests = GlideApp.with(binding.image)
        GlideUtil.loadSquareImage(requests, builder.bean?.imgUrl, binding.image)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.image -> {
                // When no bean was set, the safe call skips the action and the tap only dismisses;
                // the service is null unless setContractService was called.
                builder.bean?.onBannerClick(context, builder.service)
                dismiss()
            }
            R.id.close -> {
                dismiss()
            }
        }
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {
        var bean: HomeBannerBean? = null
        var service: ContractServiceUtil? = null

        fun withBean(bean: HomeBannerBean?): Builder {
            this.bean = bean
            return this
        }

        fun setContractService(service: ContractServiceUtil): Builder {
            this.service = service
            return this
        }

        fun build(): ActivityDialog {
            return ActivityDialog(this)
        }
    }

}

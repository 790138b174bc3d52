/*
 * Plain dialog with a fixed layout from its view binding and no click handling of its own; it uses
 * the base Builder directly and only sizes its width with calcWidth's default margins.
 */
package ph.com.TelbeBex.www.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import ph.com.TelbeBex.www.databinding.DialogUnRecevieCodeBinding

class UnReceiveCodeDialog(builder: BaseDialog.Builder) : BaseViewBindingDialog<DialogUnRecevieCodeBinding, BaseDialog.Builder>(builder) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogUnRecevieCodeBinding {
        return DialogUnRecevieCodeBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        super.initData()
        calcWidth()
    }

}

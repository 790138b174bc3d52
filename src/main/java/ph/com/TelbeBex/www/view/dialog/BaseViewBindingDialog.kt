/*
 * Builds the content view from a subclass-made view binding during construction, so binding and
 * rootView are ready for initData; createViewBinding must not read subclass properties, which are
 * still uninitialized then.
 */
package ph.com.TelbeBex.www.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.utils.DialogUtils

abstract class BaseViewBindingDialog<VB : ViewBinding, B : BaseDialog.Builder>(builder: B) : BaseDialog<B>(builder) {

    lateinit var binding: VB
        protected set

    init {
        init()
    }

    protected fun init() {
        binding = createViewBinding(inflater(), DialogUtils.getRootGroup(window))
        rootView = binding.root
        setContentView(binding.root)
    }

    protected abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB
}

/*
 * Inflates the layoutRes layout as the dialog content while the object is still being constructed,
 * so layoutRes must not read subclass fields.
 */
package ph.com.TelbeBex.www.view.dialog

import androidx.annotation.LayoutRes
import ph.com.TelbeBex.www.utils.DialogUtils

abstract class BaseResDialog<B : BaseDialog.Builder>(builder: B) : BaseDialog<B>(builder) {

    init {
        init()
    }

    protected fun init() {
        rootView = inflater().inflate(layoutRes(), DialogUtils.getRootGroup(window), false)
        setContentView(rootView!!)
    }

    @LayoutRes
    protected abstract fun layoutRes(): Int
}

/*
 * A dialog whose only content is a ProgressBar spinner, built through its Builder.
 */
package ph.com.TelbeBex.www.view.dialog

import android.content.Context
import android.widget.ProgressBar

/**
 * 加载数据对话框
 */
class LoadingDialog(builder: LoadingDialog.Builder) : BaseDialog<LoadingDialog.Builder>(builder) {

    init {
        rootView = ProgressBar(context)
        setContentView(rootView!!)
        // Touches outside the spinner do not close the dialog.
        setCanceledOnTouchOutside(false)
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {

        fun build(): LoadingDialog {
            return LoadingDialog(this)
        }
    }
}

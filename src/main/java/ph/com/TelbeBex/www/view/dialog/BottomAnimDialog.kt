/*
 * Bottom-anchored, full-width variant of the view-binding dialog. Its Builder defaults the width
 * to MATCH_PARENT, and onCreate, after the base sizing, pins the window to the bottom edge and
 * applies the dialogAnimation window animation.
 */
package ph.com.TelbeBex.www.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ph.com.TelbeBex.www.R

abstract class BottomAnimDialog<VB : ViewBinding, B : BottomAnimDialog.Builder>(builder: B) : BaseViewBindingDialog<VB, B>(builder) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setWindowAnimations(R.style.dialogAnimation)
            window!!.decorView.setPadding(0, 0, 0, 0)
        }
    }

    open class Builder(context: Context) : BaseDialog.Builder(context) {
        init {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}

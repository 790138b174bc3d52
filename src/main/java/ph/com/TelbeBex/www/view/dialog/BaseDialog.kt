/*
 * Base dialog configured by a Builder that carries the theme, size and full-screen flags. onCreate
 * either makes the window full screen or applies the builder's width and height to the window
 * attributes. It then calls the initData hook that subclasses override. setClick routes clicks
 * from any views to onViewClick through one shared listener. show adds the dialog as an observer
 * of its context's lifecycle and dismiss removes it, so a destroy event closes a dialog that is
 * still showing.
 */
package ph.com.TelbeBex.www.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.bugly.crashreport.CrashReport
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.DialogUtils
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.window.WindowFullScreenUtil
import kotlin.math.min

abstract class BaseDialog<B : BaseDialog.Builder>(protected val builder: B) : Dialog(builder.context, builder.themeResId), LifecycleEventObserver {

    protected var rootView: View? = null

    private var clickListener: View.OnClickListener? = null

    protected fun inflater(): LayoutInflater = window!!.layoutInflater

    init {
        // Requested in the constructor because window features must be set before content is
        // added, which the subclass init blocks do right after this.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (builder.full) {
            WindowFullScreenUtil.Builder(this)
                .build().fullScreen()
            // viewFull is only read inside the full branch; without full it has no effect.
            if (builder.viewFull) {
                window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } else {
            val window = window!!
            val lp = window.attributes
            // WRAP_CONTENT counts as not set, so the theme's own width stays; MATCH_PARENT (-1) or
            // a pixel value replaces it.
            if (builder.mWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.width = builder.mWidth
            }
            if (builder.mHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Capped at the screen height: a request of 3000 px on a 2400 px screen becomes
                // 2400, while MATCH_PARENT (-1) passes through min unchanged.
                lp.height = min(builder.mHeight, DisplayUtil.getScreenHeight())
            }
            window.attributes = lp
            window.decorView?.setPadding(0, 0, 0, 0)
        }
        // Runs after window sizing, when the subclass init blocks have already set rootView or
        // binding.
        initData()
    }

    protected open fun initData() {

    }

    fun setClick(vararg views: View) {
        if (views.isNotEmpty()) {
            if (clickListener == null) {
                clickListener = View.OnClickListener { v -> onViewClick(v) }
            }
            for (view in views) {
                view.setOnClickListener(clickListener)
            }
        }
    }

    protected open fun onViewClick(view: View) {

    }

    protected open fun calcWidth(margin: Int = DisplayUtil.dp2px(28f),
                                 min: Int = DisplayUtil.dp2px(280f)) {
        // The margin is doubled to cover both sides: the defaults pass 56 dp in total and a 280 dp
        // minimum, both converted to pixels.
        DialogUtils.setWidth(window, margin * 2, min)
    }

    protected open fun calcHeight(margin: Int = DisplayUtil.dp2px(50f),
                                  min: Int = DisplayUtil.dp2px(380f)) {
        DialogUtils.setHeight(window, margin * 2, min)
    }

    override fun show() {
        //沉浸式下禁止获取焦点
        if (builder.full && window != null) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        super.show()
        //恢复焦点
        if (builder.full && window != null) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        // If no lifecycle can be obtained, the error goes to the crash reporter instead of
        // breaking show, and the dialog is then not closed on destroy.
        try {
            ContextUtil.getLifecycle(builder.context).addObserver(this)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun dismiss() {
        super.dismiss()
        try {
            ContextUtil.getLifecycle(builder.context).removeObserver(this)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }

    open class Builder(var context: Context) {

        @StyleRes
        var themeResId: Int = R.style.DialogBase
        var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        var full = false
        var viewFull = false

        fun setThemeResId(@StyleRes themeResId: Int): Builder {
            this.themeResId = themeResId
            return this
        }

        fun setWidth(width: Int): Builder {
            mWidth = width
            return this
        }

        fun setHeight(height: Int): Builder {
            mHeight = height
            return this
        }

    }
}

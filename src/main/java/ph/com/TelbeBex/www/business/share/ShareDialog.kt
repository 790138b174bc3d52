/*
 * Bottom dialog that lists the share targets and starts a share for the one that is tapped. The
 * Builder holds two suppliers, one for the share content and one for the result launcher. They are
 * read only when an item is tapped, so callers can pass values that exist only later. initData
 * wires the close button, the item clicks and the spacing, and then loads the fixed target list
 * tied to the context's lifecycle.
 */
package ph.com.TelbeBex.www.business.share

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Supplier
import androidx.lifecycle.Lifecycle
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogShareBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.recycler.CommonItemDecoration
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class ShareDialog(builder: Builder) : BottomAnimDialog<DialogShareBinding, ShareDialog.Builder>(builder) {

    private val adapter: ShareAdapter by lazy { ShareAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogShareBinding {
        return DialogShareBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        //注册点击事件
        setClick(binding.close)

        adapter.setOnItemClickListener { data, view, position ->
            val item = adapter.peek(position)
            // Only items built with a platform have type 1; tapping any other item does nothing
            // and leaves the dialog open.
            if (item?.type == 1) {
                // If either supplier was never set, the share is skipped but the dialog still
                // closes below.
                if (null != builder.launcherListener && null != builder.infoListener){
                    //分享
                    if (null != item.platform) {
                        ShareUtil.startShare(builder.launcherListener!!.get(), builder.context, builder.infoListener!!.get(), item.platform!!)
                    }
                }
                dismiss()
            }
        }
        //列表项间距
        binding.recyclerView.addItemDecoration(CommonItemDecoration.Builder()
            .setIncludeLR(true).setIncludeTB(true)
            .setDecoration(DisplayUtil.dp2px(20f))
            .build())
        binding.recyclerView.adapter = adapter
        val lifecycle: Lifecycle = ContextUtil.getLifecycle(builder.context)
        adapter.setData(lifecycle, ShareItem.shareData)

    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> dismiss()
        }
    }

    /**
     * The setters return this, so a caller can set both suppliers in one chain and then call
     * build.
     */
    class Builder(context: Context) : BottomAnimDialog.Builder(context) {

        var infoListener: Supplier<ShareInfo>? = null
        var launcherListener: Supplier<ActivityResultLauncher<Intent>>? = null

        fun setListener(listener: Supplier<ShareInfo>): Builder {
            infoListener = listener
            return this
        }

        fun setLauncherListener(listener: Supplier<ActivityResultLauncher<Intent>>): Builder {
            launcherListener = listener
            return this
        }

        fun build(): ShareDialog {
            return ShareDialog(this)
        }

    }
}

/*
 * Copies plain text to the system clipboard under a fixed label, and reads plain text back from
 * it. A read skips any clip that carries that label. Each clip a read does return is copied again,
 * silently, under the label. So the same outside text is returned only once, until something else
 * is copied.
 */
package ph.com.TelbeBex.www.utils

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

import ph.com.TelbeBex.www.R

object CopyUtil {
    /**
     * Label put on every clip written here; readFromClip checks it to recognise clips this object
     * wrote.
     */
    const val AppClipKey: String = "fresh"

    /**
     * 复制文本信息到剪切板
     */
    fun copyToClip(context: Context, text: String?, toast: Boolean = true) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
        //文字复制
        if (clipboard != null) {
            (clipboard as ClipboardManager).setPrimaryClip(ClipData.newPlainText(AppClipKey, text))
            if (toast) {
                ToastUtil.showShort(context, R.string.customer_service_copy_succeed)
            }
        } else {
            if (toast) {
                ToastUtil.showShort(context, R.string.customer_service_copy_failed)
            }
        }
    }

    /**
     * 从剪切板中读取粘贴的文本信息
     */
    fun readFromClip(context: Context): CharSequence? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboard != null) {
            clipboard as ClipboardManager
            //文本粘贴
            val description = clipboard.primaryClipDescription
            return if (description != null
                && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
            ) {
                // Text this object copied, including text relabelled by an earlier read, is
                // ignored.
                if (AppClipKey == description.label) {
                    null
                } else {
                    val clip = clipboard.primaryClip
                    if (clipboard.hasPrimaryClip() && clip != null && clip.itemCount > 0) {
                        val cs = clip.getItemAt(0).text
                        // Relabels the text without a toast, so the next read sees the label and
                        // returns null.
                        copyToClip(context, cs?.toString(), false)
                        cs
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        } else {
            return null
        }
    }
}

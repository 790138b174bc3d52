/*
 * Saves a bitmap into the shared Pictures directory and reports the outcome as a Boolean to an
 * optional listener. The bitmap can come directly, from a drawable resource, or from a decoded
 * Uri. Each save stores the bitmap, name and recycle flag in fields, then branches on the SDK
 * level. On Android 11 and above it writes through MediaStore right away. Below that it checks
 * write-storage permission and either saves at once or launches the launcher registered at
 * construction, whose callback reads those stored fields, so only one save should be in flight at
 * a time.
 */
package ph.com.TelbeBex.www.utils.file

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

import java.io.File
import java.io.IOException

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.ToastUtil
import ph.com.TelbeBex.www.utils.permission.PermissionUtil

/**
 * The primary constructor is private, so every instance comes from one of the two secondary
 * constructors, and each of those runs init.
 */
class SaveImageUtil private constructor() {

    companion object {
        /**
         * Serves both as the legacy public directory name and as the MediaStore RELATIVE_PATH, so
         * both branches target the same folder.
         */
        val folder: String = Environment.DIRECTORY_PICTURES

        /**
         * Builds the absolute legacy path, matching where saveBitmapBeforeAndroid11 writes.
         */
        fun filePath(fileName: String) = Environment.getExternalStoragePublicDirectory(folder).absolutePath + File.separator + fileName
    }

    /** 回调保存结果 */
    var resultListener: Consumer<Boolean>? = null

    /**
     * Exactly one of activity or fragment is set, depending on which constructor ran.
     */
    private var activity: ComponentActivity? = null
    private var fragment: Fragment? = null
    /**
     * Assigned only below Android 11; the Android 11+ branch of saveBitmap never reads it.
     */
    private lateinit var storageLauncher: ActivityResultLauncher<String>//外部存储权限回调
    /**
     * Guards against registering the permission launcher twice.
     */
    private var isInitialized = false

    /** 需保存的bitmap */
    private var bitmap: Bitmap? = null
    /** 需保存的文件名 */
    private var fileName: String? = null
    /** bitmap保存完成后是否回收 */
    private var recycle: Boolean = false

    constructor(activity: ComponentActivity, resultListener: Consumer<Boolean>? = null) : this() {
        this.activity = activity
        this.resultListener = resultListener
        init()
    }

    constructor(fragment: Fragment, resultListener: Consumer<Boolean>? = null) : this() {
        this.fragment = fragment
        this.resultListener = resultListener
        init()
    }

    private fun init() {
        if (isInitialized) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {//安卓11前需要存储权限
            val activity = activity
            val fragment = fragment
            if (activity != null) {
                storageLauncher = PermissionUtil.permissionRegister(activity) { afterPermission(it) }
            } else if (fragment != null) {
                storageLauncher = PermissionUtil.permissionRegister(fragment) { afterPermission(it) }
            }
        }
        isInitialized = true
    }

    /** 获取Context */
    val context: Context
        get() = when {
            // The activity wins when present; otherwise requireContext throws if the fragment is
            // not attached.
            activity != null -> activity!!
            else -> fragment!!.requireContext()
        }

    /** 保存res中的图片文件 */
    fun saveRes(fileName: String, resId: Int) {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        saveBitmap(fileName, bitmap)
    }

    /** 保存Bitmap文件 */
    fun saveBitmap(fileName: String, bitmap: Bitmap, recycle: Boolean = true) {
        // Kept in fields because the permission callback arrives later and receives only the grant
        // result.
        this@SaveImageUtil.fileName = fileName
        this@SaveImageUtil.bitmap = bitmap
        this@SaveImageUtil.recycle = recycle

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val resolver = context.contentResolver
            saveBitmapAndroid11(resolver, fileName, bitmap, recycle)
        } else {
            // Already granted means saving synchronously; otherwise afterPermission runs when the
            // launcher returns.
            val hasStoragePermission = PermissionUtil.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (hasStoragePermission) {
                afterPermission(true)
            } else {
                PermissionUtil.requestWriteStorage(storageLauncher)
            }
        }
    }

    /** 保存Uri图片文件 */
    fun saveUri(fileName: String, uri: Uri) {
        val inputStream = FileUtil.readUri(context.contentResolver, uri)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        saveBitmap(fileName, bitmap)
    }

    /**
     * 权限检查结果
     *
     * 在拥有读写权限后保存图片
     */
    private fun afterPermission(result: Boolean) {
        // The !! calls throw if this runs before any saveBitmap has stored a name and bitmap.
        if (result) {
            // The listener gets a result only on a grant; a denial shows a toast instead.
            sendResult(saveBitmapBeforeAndroid11(fileName!!, bitmap!!, recycle))
        } else {
            toastNoPermission()
        }
    }

    /** 安卓11前以File的方式保存bitmap */
    private fun saveBitmapBeforeAndroid11(fileName: String, bitmap: Bitmap, recycle: Boolean = true): Boolean {
        val file = File(Environment.getExternalStoragePublicDirectory(folder), fileName)
        val result = FileUtil.saveBitmap(bitmap, file, false, recycle)
        if (result) {//扫描文件更新到媒体库
            FileUtil.scanMediaFile(context, file)
        }
        return result
    }

    /** 安卓11以上以MediaStore的方式保存bitmap */
    private fun saveBitmapAndroid11(resolver: ContentResolver, fileName: String, bitmap: Bitmap, recycle: Boolean = true) {
        // A single timestamp feeds all three date columns so they agree.
        val currentTimeMillis = System.currentTimeMillis()
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

            // MediaStore dates are in seconds, e.g. 5,250 ms / 1,000 = 5.
            val timeUnit = currentTimeMillis / DateUtils.SECOND_IN_MILLIS//日期单位为秒
            put(MediaStore.MediaColumns.DATE_ADDED, timeUnit)//创建日期设置为当前时间
            put(MediaStore.MediaColumns.DATE_MODIFIED, timeUnit)//修改时间设置为当前时间
            // E.g. 5,250 ms + 86,400,000 ms, divided by 1,000, gives 86,405 s, one day after
            // DATE_ADDED.
            put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTimeMillis + DateUtils.DAY_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS)//过期日期设置为后一天

            // Keeps the row pending while bytes are written; the update below clears it.
            put(MediaStore.MediaColumns.IS_PENDING, 1)//独占写入
        }
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // When insert returns null, nothing is written and no result is sent; the bitmap is only
        // recycled.
        if (imageUri != null) {
            try {
                resolver.openOutputStream(imageUri).use {
                    // Quality 100, and the listener hears this result before the pending flag is
                    // cleared.
                    val result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    sendResult(result)
                }
                values.apply {//update on call result
                    // Clearing first means the update touches only these two columns.
                    clear()
                    put(MediaStore.MediaColumns.IS_PENDING, 0)//独占写入完成
                    putNull(MediaStore.MediaColumns.DATE_EXPIRES)//清除过期日期表示永久保存
                }
                resolver.update(imageUri, values, null, null)
            } catch (e: IOException) {
                // Removes the half-written pending row so no broken entry stays in the media
                // store.
                resolver.delete(imageUri, null)//删除指定Uri
                LogUtil.e(e)
                sendResult(false)
            } finally {
                // Runs on both success and failure, so the caller must not reuse the bitmap when
                // recycle is true.
                if (recycle) {
                    bitmap.recycle()
                }
            }
        } else {
            if (recycle) {
                bitmap.recycle()
            }
        }
    }

    /** 缺少存储权限时的提示 */
    private fun toastNoPermission() {
        ToastUtil.showShort(R.string.permission_save_image_no_storage)
    }

    /** 文件保存失败 */
    fun saveFailed() {
        sendResult(false)
    }

    /** 回调返回保存结果 */
    private fun sendResult(result: Boolean) {
        resultListener?.accept(result)
    }
}

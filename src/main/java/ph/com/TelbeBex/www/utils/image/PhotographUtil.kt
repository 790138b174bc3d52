/*
 * Wraps the Activity Result API for picking, capturing and cropping images. The register functions
 * bind a StartActivityForResult launcher to an activity or fragment. The Uri variants pass the
 * returned data Uri to the listener, and the code variants pass only the result code. The intent
 * builders then take one of those launchers and fire it. A launcher must be registered before its
 * host reaches STARTED, because androidx rejects later registration.
 */
package ph.com.TelbeBex.www.utils.image

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

/**
 * @description 拍照工具类
 */
class PhotographUtil private constructor() {

    fun createFile(context: Context) {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    companion object {
        /**
         * Returns the data Uri only when the result is RESULT_OK and an intent came back. For
         * example, RESULT_CANCELED, or OK with no data, yields null, which the Consumer still
         * receives.
         */
        private fun buildUriResult(activityResult: ActivityResult): Uri? {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val dataIntent = activityResult.data
                if (dataIntent != null) {
                    return dataIntent.data
                }
            }
            return null
        }

        /**
         * Passes the raw code through so the caller decides. This suits flows whose output goes to
         * a Uri chosen before launch, where the result intent carries nothing needed.
         */
        private fun buildCodeResult(activityResult: ActivityResult): Int {
            return activityResult.resultCode
        }

        /**
         * The overloads differ only in host type and in which result builder feeds the listener.
         * Pair uriRegister with chooseLocal and codeRegister with getTakePhoto or cropPic.
         */
        fun uriRegister(activity: ComponentActivity, listener: Consumer<Uri>): ActivityResultLauncher<Intent> {
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { listener.accept(buildUriResult(it)) }
        }

        fun codeRegister(activity: ComponentActivity, listener: Consumer<Int>): ActivityResultLauncher<Intent> {
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { listener.accept(buildCodeResult(it)) }
        }

        fun uriRegister(fragment: Fragment, listener: Consumer<Uri>): ActivityResultLauncher<Intent> {
            return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { listener.accept(buildUriResult(it)) }
        }

        fun codeRegister(fragment: Fragment, listener: Consumer<Int>): ActivityResultLauncher<Intent> {
            return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { listener.accept(buildCodeResult(it)) }
        }


        fun chooseLocal(launcher: ActivityResultLauncher<Intent>) {
            val getAlbum = Intent()
            getAlbum.type = "image/*"
            getAlbum.action = Intent.ACTION_GET_CONTENT
            getAlbum.addCategory(Intent.CATEGORY_OPENABLE)
            launcher.launch(getAlbum)
        }

        /**
         * The camera writes the full image into output rather than returning it in the result.
         * From N on, the read grant flag is added.
         */
        fun getTakePhoto(launcher: ActivityResultLauncher<Intent>, output: Uri) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            launcher.launch(intent)
        }


        /**
         * Requests a 1:1 crop scaled to cropWH on both sides, for example 500 gives 500x500. With
         * return-data false, the picture goes to output and only the result code matters.
         */
        fun cropPic(launcher: ActivityResultLauncher<Intent>, cropWH: Int, input: Uri, output: Uri) {
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(input, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", cropWH)
            intent.putExtra("outputY", cropWH)
            intent.putExtra("scale", true)
            intent.putExtra("scaleUpIfNeeded", true)
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Putting output in clipData lets the read/write grant flags apply to that Uri,
                // because grant flags cover the intent's data and clipData Uris.
                intent.clipData = ClipData.newRawUri("", output)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            launcher.launch(intent)
        }


        /**
         * Holder-object singleton. Inner and its PhotographUtil are created on first access to
         * instance.
         */
        val instance = Inner.inner
    }

    private object Inner {
        val inner = PhotographUtil()
    }
}

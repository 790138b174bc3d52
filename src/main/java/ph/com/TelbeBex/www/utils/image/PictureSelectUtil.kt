/*
 * Runs a picture flow that ends with one Uri handed to successListener. The flow is either camera
 * capture behind a CAMERA permission check or a gallery pick, followed by an optional square crop.
 * Both constructors register four launchers at construction, so the object must be built while the
 * host is being created. Control goes startTakePhoto → permission → camera → afterTake →
 * afterChoose, or startChooseLocal → afterChoose. From there it goes to either startCrop →
 * afterCrop or straight to success. takeFile, cropFile and cropFileUri carry state between these
 * callbacks. The host saves and restores them with onSaveInstanceState/onRestoreInstanceState and
 * clears them with destroy.
 */
package ph.com.TelbeBex.www.utils.image

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import java.io.File
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.utils.ToastUtil
import ph.com.TelbeBex.www.utils.file.FileUtil
import ph.com.TelbeBex.www.utils.file.SaveImageUtil
import ph.com.TelbeBex.www.utils.permission.PermissionUtil

class PictureSelectUtil {

    /**
     * Each constructor sets exactly one host. getContext and init check activity first.
     */
    private var activity: ComponentActivity? = null
    private var fragment: Fragment? = null
    var successListener: Consumer<Uri>? = null

   constructor(needCrop: Boolean = false, activity: ComponentActivity, successListener: Consumer<Uri>) {
       this.needCrop = needCrop
       this.activity = activity
       this.successListener = successListener
       init()
    }

   constructor(needCrop: Boolean = false, fragment: Fragment, successListener: Consumer<Uri>) {
       this.needCrop = needCrop
       this.fragment = fragment
       this.successListener = successListener
       init()
    }

    /**
     * Set once all launchers are registered. A second init call returns early, and the public
     * start methods refuse to run while it is false.
     */
    private var init: Boolean = false
    private fun init() {
        if (init) {
            return
        }
        activity?.let {
            // The activity and fragment branches wire identical callbacks. Keep them in step when
            // changing one.
            cameraLauncher = PermissionUtil.permissionRegister(it) { result -> afterCameraPermission(result) }
            photoLauncher = PhotographUtil.codeRegister(it) { result -> afterTake(result) }
            localLauncher = PhotographUtil.uriRegister(it) { uri -> afterChoose(uri) }
            cropLauncher = PhotographUtil.codeRegister(it) { result -> afterCrop(result) }
            init = true
        } ?: kotlin.run {
            fragment?.let {
                cameraLauncher = PermissionUtil.permissionRegister(it) { result -> afterCameraPermission(result) }
                photoLauncher = PhotographUtil.codeRegister(it) { result -> afterTake(result) }
                localLauncher = PhotographUtil.uriRegister(it) { result -> afterChoose(result) }
                cropLauncher = PhotographUtil.codeRegister(it) { result -> afterCrop(result) }
                init = true
            }
        }
    }

    /**
     * Written only inside init. Read only on paths reached after the init check or from these
     * launchers' own callbacks.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<String>
    private lateinit var photoLauncher: ActivityResultLauncher<Intent>
    private lateinit var localLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>

    /**
     * The camera output file, kept so afterTake can rebuild its Uri. The camera result itself
     * carries no data.
     */
    private var takeFile: File? = null

    private var needCrop = false
    /**
     * Read when a crop starts, so changing it affects only later crops.
     */
    var cropWH = 500
    private var cropFile: File? = null


    private fun isAfter11(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private var cropFileUri: Uri? = null
    private var toCropFile: Uri? = null

    private fun getContext(): Context {
        // Falls back to the fragment. requireContext throws if the fragment is not attached.
        return activity?:fragment!!.requireContext()
    }
    /**
     * hasPermission=true skips the check and launches the camera. With false and CAMERA already
     * granted, afterCameraPermission(true) re-enters here with true. Otherwise the permission
     * launcher calls back later.
     */
    fun startTakePhoto(hasPermission: Boolean = false) {
        if (!init) {
            toastFailed()

            return
        }
        if (hasPermission) {
            // Each shot gets a fresh cache file, and its Uri from FileUtil.createUri becomes
            // EXTRA_OUTPUT.
            takeFile = FileUtil.createCacheFile()
            val takeUri = FileUtil.createUri(takeFile, getContext())
            PhotographUtil.getTakePhoto(photoLauncher, takeUri)
        } else {
            if (PermissionUtil.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                afterCameraPermission(true)
            } else {
                startPermissionCamera()
            }
        }
    }

    private fun startPermissionCamera() {
        PermissionUtil.requestCamera(cameraLauncher)
    }

    private fun afterCameraPermission(result: Boolean) {
        if (result) {
            startTakePhoto(true)
        } else {
            toastNoPermission()
        }
    }

    private fun afterTake(code: Int) {
        if (code == Activity.RESULT_OK) {
            // Rebuilds the Uri from takeFile, which survives recreation through the saved state. A
            // camera result then joins the gallery path.
            afterChoose(FileUtil.createUri(takeFile, getContext()))
        } else {
            toastFailed()
        }
    }

    fun startChooseLocal() {
        if (!init) {
            toastFailed()

            return
        }
        PhotographUtil.chooseLocal(localLauncher)
    }

    private fun afterChoose(uri: Uri?) {
        // A null Uri means a cancelled or failed pick, and leads to the failure toast and
        // listener.
        if (uri == null) {
            toastFailed()
        } else {
            if (needCrop) {
                // Removes the previous crop target before a new one is made, so repeated picks
                // replace rather than pile up.
                deleteCrop()
                if (isAfter11()) {
                    createCropFile11()
                    startCrop(uri)
                } else {
                    cropFile = FileUtil.createCacheFile()
                    startCrop(uri)
                }
            } else {
                successListener?.accept(uri)
            }
        }
    }

    // On Android 11+ the crop target is also registered in MediaStore
    private fun createCropFile11() {
        // cropFile gets a random .jpg name under SaveImageUtil.filePath. A matching MediaStore row
        // is inserted so the result is visible there.
        val fileName = "${FileUtil.getRandomImageFileName()}.jpg"
        cropFile = File(SaveImageUtil.filePath(fileName))
        val timeStamp = GlobalUtil.instance.currentTime()

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, SaveImageUtil.folder)
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // MediaStore dates are in seconds, so the millisecond time is divided by 1000. For
        // example, 12_345_000 becomes 12_345.
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, timeStamp / 1000)
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, timeStamp / 1000)

        // insert can return null, in which case afterCrop passes null to successListener.
        cropFileUri = getContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

    }

    private fun deleteCrop() {
        // On Android 11+ only the MediaStore row is deleted. Below R, the file is deleted.
        if (isAfter11()) {
            cropFileUri?.let {
                getContext().contentResolver.delete(it, null, null)
            }
        } else {
            FileUtil.deleteDir(cropFile)
        }
    }

    private fun startCrop(uri: Uri) {
        // Both branches crop into the file Uri of cropFile, whatever the Android version.
        PhotographUtil.cropPic(cropLauncher, cropWH, uri, Uri.fromFile(cropFile))
    }

    private fun afterCrop(code: Int) {
        // After a successful crop, the camera file is no longer needed and is deleted. The
        // listener gets the MediaStore Uri on 11+ and the file Uri below R.
        if (code == Activity.RESULT_OK && cropFile != null) {
            FileUtil.deleteDir(takeFile)
            takeFile = null
            if (isAfter11()) {
                successListener?.accept(cropFileUri)
            } else {
                successListener?.accept(Uri.fromFile(cropFile))
            }
        } else {
            toastFailed()
        }
    }

    private fun toastNoPermission() {
        ToastUtil.showShort(R.string.permission_photo_no_camera)
    }

    var failedListener: Consumer<Boolean>? = null
    var failedMsg = R.string.string_choose_failed
    /**
     * Shows failedMsg, then always sends true to failedListener.
     */
    private fun toastFailed() {
        ToastUtil.showShort(failedMsg)
        failedListener?.accept(true)
    }


    /**
     * Call from the host's onSaveInstanceState so that callbacks arriving after recreation still
     * find the files. Null fields are simply not written.
     */
    fun onSaveInstanceState(outState: Bundle) {
        takeFile?.let {
            outState.putString("extra_data", it.absolutePath)
        }
        cropFile?.let {
            outState.putString("extra_data1", it.absolutePath)
        }
        cropFileUri?.let {
            outState.putParcelable("extra_data2", it)
        }
        toCropFile?.let {
            outState.putParcelable("extra_data3", it)
        }
    }


    /**
     * Restores only the keys that are present, leaving the other fields as they are.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getString("extra_data")?.let {
            takeFile = File(it)
        }

        savedInstanceState.getString("extra_data1")?.let {
            cropFile = File(it)
        }

        savedInstanceState.getParcelable<Uri>("extra_data2")?.let {
            cropFileUri = it
        }

        savedInstanceState.getParcelable<Uri>("extra_data3")?.let {
            toCropFile = it
        }

    }

    /**
     * Deletes the camera file and the crop target and clears all state. On 11+, deleteCrop also
     * removes the MediaStore row behind a Uri already given to successListener.
     */
    fun destroy() {
        FileUtil.deleteDir(takeFile)
        takeFile = null
        deleteCrop()
        cropFile = null
        cropFileUri = null
        toCropFile = null
    }

}

/*
 * Wraps the AndroidX Activity Result API for runtime permissions, and reports whether a permission
 * is currently granted. A caller first gets a launcher from one of the register overloads on an
 * activity or fragment. It then passes that launcher to a request helper, which shows the system
 * prompt, and the answer arrives at the callback given at registration. The check path caches the
 * app's target SDK in a companion field and uses it, together with the device SDK, to choose which
 * checking API to call.
 */
package ph.com.TelbeBex.www.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import ph.com.TelbeBex.www.utils.LogUtil

class PermissionUtil {
    companion object {
        // 缓存的 targetSdkVersion，0 表示尚未读取
        private var version: Int = 0;

        /**
         * 注册授权帮助类 单次授权
         */
        fun permissionRegister(
            activity: ComponentActivity,
            callback: ActivityResultCallback<Boolean>
        ): ActivityResultLauncher<String> {
            // The callback gets true only if the user granted the permission. Register before the
            // activity reaches the started state, for example as a field initializer or in
            // onCreate.
            return activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                callback
            )
        }

        /**
         * 注册授权帮助类 多次授权
         */
        fun permissionsRegister(
            activity: ComponentActivity,
            callback: ActivityResultCallback<Map<String, Boolean>>
        ): ActivityResultLauncher<Array<String>> {
            // The callback gets a map from each requested permission name to whether it was
            // granted.
            return activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                callback
            )
        }

        /**
         * 注册授权帮助类 单次授权
         */
        fun permissionRegister(
            fragment: Fragment,
            callback: ActivityResultCallback<Boolean>
        ): ActivityResultLauncher<String> {
            // The same registration-timing rule applies here, against the fragment's lifecycle
            // instead of the activity's.
            return fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                callback
            )
        }

        /**
         * 注册授权帮助类 多次授权
         */
        fun permissionsRegister(
            fragment: Fragment,
            callback: ActivityResultCallback<Map<String, Boolean>>
        ): ActivityResultLauncher<Array<String>> {
            return fragment.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                callback
            )
        }

        /**
         * The three single-permission helpers need a launcher from permissionRegister; one from
         * permissionsRegister has the wrong input type.
         */
        fun requestCamera(launcher: ActivityResultLauncher<String>) {
            launcher.launch(Manifest.permission.CAMERA)
        }

        fun requestLocation(launcher: ActivityResultLauncher<String>) {
            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        fun requestWriteStorage(launcher: ActivityResultLauncher<String>) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        /**
         * The launcher must come from permissionsRegister, and the callback receives one map entry
         * per requested name.
         */
        fun requestPermissions(
            launcher: ActivityResultLauncher<Array<String>>,
            permissions: Array<String>
        ) {
            launcher.launch(permissions)
        }

        /**
         * On devices below API 23, result stays true, because permissions there are granted at
         * install time. Any exception from either check is logged and reported as false. Example:
         * on an API 30 device with target 22, the PermissionChecker branch runs, and it also
         * accounts for app-op state.
         */
        fun checkPermission(context: Context, permission: String): Boolean {
            val targetVersion = getTargetVersion(context)
            return try {
                var result = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (targetVersion >= Build.VERSION_CODES.M) {
                        // targetSdkVersion >= 23, 使用官方检测
                        result = ActivityCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        // targetSdkVersion < 23, 使用PermissionChecker检测
                        result = PermissionChecker.checkSelfPermission(
                            context,
                            permission
                        ) == PermissionChecker.PERMISSION_GRANTED
                    }
                }
                result
            } catch (e: Exception) {
                LogUtil.e(e)
                false
            }
        }

        /**
         * A value of 0 means "not yet read", so a failed read leaves it at 0 and the next call
         * tries again. While it is 0, checkPermission takes the PermissionChecker branch.
         */
        private fun getTargetVersion(context: Context): Int {
            if (version == 0) {
                try {
                    version = context.applicationInfo.targetSdkVersion
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
            return version
        }
    }
}

/*
 * Coordinates third-party login screens in two ways. A process-wide singleton keeps one pending
 * WeChat auth state and its listener: startWxAuth stores them, and wxAuthResult later checks the
 * returned state against the stored one before calling back. The companion wraps the Activity
 * Result API: authRegister registers a launcher whose callback turns the result into an AuthBean
 * or null. getAuth then starts AuthLoginActivity with the platform under "extra_type". A later
 * startWxAuth overwrites any pending state and listener.
 */
package ph.com.TelbeBex.www.business.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

class AuthUtil {

    var wxAuthState: String? = null
    var wxAuthListener: Consumer<String?>? = null

    fun startWxAuth(state: String?, listener: Consumer<String?>) {
        wxAuthState = state
        wxAuthListener = listener
    }

    /**
     * TextUtils.equals treats two nulls as equal. On a match the state is cleared before the
     * listener runs, so repeating the same state now fails to match. On a mismatch the listener
     * gets null but the stored state stays pending: stored "abc" and returned "xyz" delivers null
     * and keeps "abc".
     */
    fun wxAuthResult(state: String?, result: String?) {
        if (TextUtils.equals(state, wxAuthState)) {
            wxAuthState = null
            wxAuthListener?.accept(result)
        } else {
            wxAuthListener?.accept(null)
        }
    }

    /**
     * After this, results reach no listener, and a later call only matches a null state.
     */
    fun destroy() {
        wxAuthListener = null
        wxAuthState = null
    }

    // Lazy holder for the singleton instance
    private object Inner {
        val inner = AuthUtil()
    }

    companion object {
        fun getInstance() = Inner.inner

        /**
         * Returns null unless the result is RESULT_OK and "extra_data" is present; the cast throws
         * ClassCastException if another Parcelable type is stored there.
         */
        private fun buildAuthResult(activityResult: ActivityResult): AuthBean? {
            val data: Intent? = activityResult.data
            val parcelableExtra: Parcelable? =
                data?.getParcelableExtra("extra_data")
            if (activityResult.resultCode == Activity.RESULT_OK && parcelableExtra != null) {
                return parcelableExtra as AuthBean
            }
            return null
        }

        private fun buildIntent(context: Context, platform: String): Intent {
            val intent = Intent(context, AuthLoginActivity::class.java)
            intent.putExtra("extra_type", platform)
            return intent
        }

        /**
         * Must be called before the activity is STARTED, as the Activity Result API requires; the
         * listener gets null on cancel or missing data.
         */
        fun authRegister(
            activity: ComponentActivity,
            listener: Consumer<AuthBean?>
        ): ActivityResultLauncher<Intent> {
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
                listener.accept(
                    buildAuthResult(
                        activityResult
                    )
                )
            }
        }

        fun authRegister(
            fragment: Fragment,
            listener: Consumer<AuthBean?>
        ): ActivityResultLauncher<Intent> {
            return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
                listener.accept(
                    buildAuthResult(
                        activityResult
                    )
                )
            }
        }

        /**
         * The launcher should come from authRegister so its callback parses the returned AuthBean.
         */
        fun getAuth(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            platform: String
        ) {
            launcher.launch(buildIntent(context, platform))
        }
    }
}

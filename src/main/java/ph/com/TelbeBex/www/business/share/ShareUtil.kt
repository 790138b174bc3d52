/*
 * Launches ShareActivity for a result and turns the reply into a ShareResultBean for a caller's
 * listener, and also relays a string callback through a shared singleton. A caller first registers
 * a launcher with shareRegister on an activity or fragment, then passes it to startShare with the
 * share info and platform; when the activity returns, buildShareResult builds the bean handed to
 * the listener. The singleton holds at most one wxShareListener, which startWxShare sets,
 * wxAuthResult invokes and destroy clears.
 */
package ph.com.TelbeBex.www.business.share

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.utils.ToastUtil

class ShareUtil {

    /**
     * Holder object whose initialization is deferred until instance is first read, giving one
     * shared ShareUtil.
     */
    private object Inner {
        val inner = ShareUtil()
    }

    companion object {

        val instance: ShareUtil = Inner.inner

        @JvmName("instanceOf")
        fun getInstance() = instance

        /**
         * Any result other than RESULT_OK, or an OK result with no ShareResultBean under
         * extra_data, becomes ShareFailed with platform UnKnown, so the listener always gets a
         * non-null bean.
         */
        private fun buildShareResult(activityResult: ActivityResult) : ShareResultBean {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val extraData = activityResult.data?.getParcelableExtra<ShareResultBean>("extra_data")
                if (extraData != null) {
                    return extraData
                }
            }
            return ShareResultBean(ShareResult.ShareFailed, "UnKnown")
        }

        /**
         * The extra_data key carries the ShareInfo going out, while the returned result reuses the
         * same key for the ShareResultBean.
         */
        private fun buildIntent(context: Context, info: ShareInfo, platform: String): Intent {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("extra_data", info)
            intent.putExtra("extra_type", platform)
            return intent
        }

        /**
         * Must be called before the activity reaches STARTED, as the AndroidX result API requires
         * early registration; the returned launcher is what startShare takes.
         */
        fun shareRegister(activity: ComponentActivity, listener: Consumer<ShareResultBean>): ActivityResultLauncher<Intent> {
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                listener.accept(buildShareResult(it))
            }
        }

        fun shareRegister(fragment: Fragment, listener: Consumer<ShareResultBean>): ActivityResultLauncher<Intent> {
            return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                listener.accept(buildShareResult(it))
            }
        }


        fun startShare(activityResultLauncher: ActivityResultLauncher<Intent>, context: Context, info: ShareInfo, platform: String) {
            activityResultLauncher.launch(buildIntent(context, info, platform))
        }

    }

    /**
     * Only the latest listener is kept: a second startWxShare replaces the first, and wxAuthResult
     * does nothing after destroy.
     */
    var wxShareListener: Consumer<String>? = null
    var wxAuthState: String? = null

    fun shareSuccess() {
        ToastUtil.showShort(R.string.share_success)
    }

    fun startWxShare(listener: Consumer<String>) {
        wxShareListener = listener
    }

    fun destroy() {
        wxShareListener = null
    }

    fun wxAuthResult(result: String) {
        wxShareListener?.accept(result)
    }
}

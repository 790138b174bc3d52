/*
 * Handles incoming deep links: a VIEW intent with the "sofresh" scheme is turned into a business
 * intent by RouterUtil and started. When there is no link, no matching intent, or privacy consent
 * is still missing, the app is brought to the foreground instead.
 */
package ph.com.TelbeBex.www.business.router

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import ph.com.TelbeBex.www.base.business.EmptyActivity
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.utils.ContextUtil

class RouterActivity : EmptyActivity() {
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Any other action or scheme leaves uri null, so the app is only brought forward.
        val uri = if (intent != null
            && TextUtils.equals(
                Intent.ACTION_VIEW,
                intent.action
            )
            && TextUtils.equals("sofresh", intent.scheme)
        ) intent.data else null
        if (uri != null) {
            val intent =
                RouterUtil.buildBusinessIntent(this, uri)
            if (intent == null) {
                ContextUtil.foregroundApp(this)
            } else {
                if (GlobalUtil.isAllowPrivacy()) {
                    openAction(intent)
                } else {
                    // Kept until privacy consent is given
                    RouterUtil.startIntent = intent
                    ContextUtil.foregroundApp(this)
                }
            }
        } else {
            ContextUtil.foregroundApp(this)
        }
        // Reached on every branch, so the router closes after each launch.
        finish()
    }

    private fun openAction(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (RouterUtil.isMainIntent(intent)) {
            startActivity(intent)
        } else {
            // For a non-main target, the intent from ContextUtil.getLaunch sits beneath it, so
            // Back returns into the app instead of leaving it.
            startActivities(
                arrayOf(
                    ContextUtil.getLaunch(this),
                    intent
                )
            )
        }
    }
}

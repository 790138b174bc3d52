/*
 * A suspend function object that starts the given intent from the given context. It does so only
 * when ActivityStack.routerIsOpening() is true and ContextUtil.moveAppToFront succeeds. If moving
 * to the front fails it logs an error, and if the router check is false it does nothing.
 */
package ph.com.TelbeBex.www.utils.common

import android.content.Context
import android.content.Intent

import kotlinx.coroutines.CoroutineScope

import ph.com.TelbeBex.www.base.ActivityStack
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.LogUtil

internal class NavigatorUtilOpenRouterTask(
    private val context: Context,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (ActivityStack.routerIsOpening()) {
            if (ContextUtil.moveAppToFront(context)) {
                context.startActivity(intent)
            } else {
                LogUtil.e("can not open app")
            }
        }
    }
}

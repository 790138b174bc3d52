/*
 * A coroutine task that ignores its scope and calls loadAppInfo on the given GlobalUtil.
 */
package ph.com.TelbeBex.www.business.global

import kotlinx.coroutines.CoroutineScope

class GlobalUtilLoadAppInfoTask(private val util: GlobalUtil) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        util.loadAppInfo()
    }
}

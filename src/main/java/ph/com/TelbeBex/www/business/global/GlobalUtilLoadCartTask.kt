/*
 * A coroutine task that ignores its scope and reloads the cart through the shared CartUtil
 * instance.
 */
package ph.com.TelbeBex.www.business.global

import kotlinx.coroutines.CoroutineScope
import ph.com.TelbeBex.www.business.global.cart.CartUtil

class GlobalUtilLoadCartTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CartUtil.instance.loadCart()
    }
}

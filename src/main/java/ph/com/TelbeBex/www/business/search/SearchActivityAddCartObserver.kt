/*
 * Observer of untyped results whose only override makes toastResultMsg return true.
 */
package ph.com.TelbeBex.www.business.search

import ph.com.TelbeBex.www.base.request.StateObserver

class SearchActivityAddCartObserver internal constructor() : StateObserver<Any>() {
    override fun toastResultMsg() = true
}

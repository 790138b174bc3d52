package ph.com.TelbeBex.www.business.search

import ph.com.TelbeBex.www.base.request.StateObserver

class SearchActivityListenerObserverClosure3 internal constructor() : StateObserver<Any>() {
    override fun toastResultMsg() = true
}

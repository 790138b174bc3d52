package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.base.request.StateObserver

class HomeFragmentListenerObserverClosure3 internal constructor() : StateObserver<Any>()
{
  override fun toastResultMsg(): Boolean = true
}

/*
 * A cart-state observer that has result messages shown as toasts.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.base.request.StateObserver

class HomeFragmentAddCartObserver internal constructor() : StateObserver<Any>()
{
  override fun toastResultMsg(): Boolean = true
}

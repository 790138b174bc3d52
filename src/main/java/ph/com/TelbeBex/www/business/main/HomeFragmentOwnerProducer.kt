/*
 * Holds a fragment and hands back that same instance whenever invoked.
 */
package ph.com.TelbeBex.www.business.main

import androidx.fragment.app.Fragment

class HomeFragmentOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment
  {
    return thisViewModels
  }
}

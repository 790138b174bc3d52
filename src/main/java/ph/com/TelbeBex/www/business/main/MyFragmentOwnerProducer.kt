/*
 * Wraps a fixed Fragment in a function that returns it on every call.
 */
package ph.com.TelbeBex.www.business.main

import androidx.fragment.app.Fragment

class MyFragmentOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}

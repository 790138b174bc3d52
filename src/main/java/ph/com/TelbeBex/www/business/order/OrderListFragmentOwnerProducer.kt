/*
 * Producer that always returns the fragment given at construction.
 */
package ph.com.TelbeBex.www.business.order

import androidx.fragment.app.Fragment

class OrderListFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

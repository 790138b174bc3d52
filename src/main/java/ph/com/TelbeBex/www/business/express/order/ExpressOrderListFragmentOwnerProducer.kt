/*
 * Hands back the same wrapped fragment every time it is invoked.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.fragment.app.Fragment

class ExpressOrderListFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

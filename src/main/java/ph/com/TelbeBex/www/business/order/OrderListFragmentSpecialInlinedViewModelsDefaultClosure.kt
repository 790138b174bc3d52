package ph.com.TelbeBex.www.business.order

import androidx.fragment.app.Fragment

class OrderListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

package ph.com.TelbeBex.www.business.main

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class CartFragmentOwnerProducer(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        // Always the same fragment instance captured at construction.
        return fragment
    }
}

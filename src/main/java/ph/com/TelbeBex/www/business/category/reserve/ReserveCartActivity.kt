/*
 * Reuses NowCartActivity for cart type 20, the reserve cart.
 */
package ph.com.TelbeBex.www.business.category.reserve

import ph.com.TelbeBex.www.business.main.cart.NowCartActivity

class ReserveCartActivity : NowCartActivity() {

    override fun cartType(): Int = 20
}

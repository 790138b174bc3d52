package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.cart.CartAdapter

/**
 * Lazily creates the cart fragment's adapter.
 */
internal object CartFragmentCartAdapterFactory : Function0<CartAdapter> {
    /**
     * Each call builds a new adapter, so call it once per lazy holder.
     */
    override fun invoke(): CartAdapter {
        return CartAdapter()
    }
}

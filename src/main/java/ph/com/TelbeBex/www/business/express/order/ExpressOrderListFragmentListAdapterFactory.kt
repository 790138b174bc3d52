/*
 * Supplies a new ExpressOrderAdapter each time it is invoked.
 */
package ph.com.TelbeBex.www.business.express.order

internal object ExpressOrderListFragmentListAdapterFactory : () -> ExpressOrderAdapter {
    override fun invoke() = ExpressOrderAdapter()
}

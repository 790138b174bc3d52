package ph.com.TelbeBex.www.business.express.order

internal object ExpressOrderListFragmentListAdapterClosure2 : () -> ExpressOrderAdapter {
    override fun invoke() = ExpressOrderAdapter()
}

package ph.com.TelbeBex.www.business.order.submit

internal object SubmitOrderActivityAdapterClosure2 : Function0<SubmitOrderAdapter> {
    override fun invoke() = SubmitOrderAdapter()
}

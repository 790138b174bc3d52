/*
 * No-argument factory returning a new SubmitOrderAdapter on every invocation.
 */
package ph.com.TelbeBex.www.business.order.submit

internal object SubmitOrderActivityAdapterFactory : Function0<SubmitOrderAdapter> {
    override fun invoke() = SubmitOrderAdapter()
}

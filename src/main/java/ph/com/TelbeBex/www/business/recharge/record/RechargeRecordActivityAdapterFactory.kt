/*
 * No-argument factory returning a new RechargeRecordAdapter each time it is invoked.
 */
package ph.com.TelbeBex.www.business.recharge.record

internal object RechargeRecordActivityAdapterFactory : Function0<RechargeRecordAdapter> {
    override fun invoke() = RechargeRecordAdapter()
}

package ph.com.TelbeBex.www.business.recharge.record

internal object RechargeRecordActivityMAdapterClosure2 : Function0<RechargeRecordAdapter> {
    override fun invoke() = RechargeRecordAdapter()
}

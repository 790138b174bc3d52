package ph.com.TelbeBex.www.business.recharge.record

import kotlinx.coroutines.CoroutineScope
import ph.com.TelbeBex.www.base.model.BaseBean

// Removes the deleted record ids from the list, then reloads the data.
internal class RechargeRecordActivityRemoveDeletedTask(
    private val activity: RechargeRecordActivity,
    private val bean: BaseBean<Any>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = activity.mAdapter
        // bean.data must be a LongArray. A null or any other type throws here, and the reload is
        // never reached.
        adapter.delete(bean.data as LongArray)
        activity.reloadData()
    }
}

package ph.com.TelbeBex.www.business.recharge.record

import androidx.paging.PagingData

// Submits a new page of records, then refreshes the "select all" state.
internal class RechargeRecordActivityPageSubmitter(
    private val activity: RechargeRecordActivity,
) : suspend (PagingData<RechargeRecordBean>) -> Unit {

    override suspend fun invoke(data: PagingData<RechargeRecordBean>) {
        val adapter = activity.mAdapter
        adapter.submitData(data)
        // Placed after submitData, so the select-all check runs only once submitData has returned.
        activity.changeSelectAll()
    }
}

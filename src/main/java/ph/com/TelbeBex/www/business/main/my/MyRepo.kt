/*
 * Loads recharge options and income info from the API. Each suspend call hands the request lambda
 * and the caller's StateLiveData to executeResp, so both must run inside a coroutine.
 */
package ph.com.TelbeBex.www.business.main.my

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.income.MyIncomeInfo
import ph.com.TelbeBex.www.business.recharge.RechargeBean

class MyRepo : BaseRepository() {

    suspend fun loadRechargeList(stateLiveData: StateLiveData<List<RechargeBean>>) {
        executeResp({ apiService.getRechargeList() }, stateLiveData)
    }

    suspend fun getIncomeInfo(stateLiveData: StateLiveData<MyIncomeInfo>) {
        executeResp({ apiService.incomeInfo() }, stateLiveData)
    }

}

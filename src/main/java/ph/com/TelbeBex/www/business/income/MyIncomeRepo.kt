/*
 * Wraps income API calls for callers. Three suspend methods pass an apiService call to executeResp
 * together with a StateLiveData supplied by the caller, and the result arrives through that
 * LiveData rather than as a return value.
 */
package ph.com.TelbeBex.www.business.income

import androidx.paging.Pager
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class MyIncomeRepo: BaseRepository() {


    /**
     * Each call builds a new Pager, and Pager calls the lambda each time it needs a fresh
     * MyIncomeDataSource.
     */
    fun getIncomeList(): Flow<PagingData<MyIncomeBean>> = Pager(pageConfig()) {
        MyIncomeDataSource()
    }.flow

    suspend fun getIncomeInfo(stateLiveData: StateLiveData<MyIncomeInfo>) {
        executeResp({
            apiService.incomeInfo()
        }, stateLiveData)
    }

    suspend fun incomeCashOut(stateLiveData: StateLiveData<Any>) {
        executeResp({
            apiService.incomeToCoin()
        }, stateLiveData)
    }

    suspend fun getShareLink(liveData: StateLiveData<String>) {
        executeResp({
            apiService.incomeShareLink()
        }, liveData)
    }


}

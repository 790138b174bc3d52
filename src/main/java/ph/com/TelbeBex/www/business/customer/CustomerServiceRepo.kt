/*
 * Fetches the customer-service list from the API, and executeResp reports the result through the
 * given StateLiveData.
 */
package ph.com.TelbeBex.www.business.customer

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class CustomerServiceRepo : BaseRepository() {
    suspend fun getList(stateLiveData: StateLiveData<List<CustomerServiceDataBean>>) {
        executeResp({ apiService.getCustomerServiceList() }, stateLiveData)
    }
}

/*
 * Calls the server's deregister endpoint and reports the outcome to the caller through the
 * StateLiveData it passes in.
 */
package ph.com.TelbeBex.www.business.user.deregister

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class DeregisterRepo : BaseRepository() {

    suspend fun deregister(stateLiveData: StateLiveData<Boolean>) {
        val bean = buildBaseBean { apiService.deregister() }
        // The response message is copied into a new Boolean-typed bean, which is posted to
        // observers.
        BaseBean.buildSuccess<Boolean>().apply {
            copyMsg(bean)
            setDataOnSuccessForNull(true)
            stateLiveData.postValue(this)
        }
    }

}

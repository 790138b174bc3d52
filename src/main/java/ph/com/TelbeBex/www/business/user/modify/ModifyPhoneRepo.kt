/*
 * Sends the phone change request and turns its reply into the String state the activity observes.
 */
package ph.com.TelbeBex.www.business.user.modify

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class ModifyPhoneRepo : BaseRepository() {
    suspend fun modifyPhone(phone: String, code: String, stateLiveData: StateLiveData<String>) {
        val bean = buildBaseBean {
            apiService.userModifyPhone(phone, code)
        }
        //提取直接的消息
        val newBean = BaseBean.buildSuccess<String>()
        newBean.copyMsg(bean)
        setDataOnSuccessForNull(newBean, phone)
        stateLiveData.postValue(newBean)
    }
}

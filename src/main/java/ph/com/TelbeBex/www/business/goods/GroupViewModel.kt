/*
 * Sends a group submit check to the server for a pin id and team id, then posts the outcome to
 * checkLiveData. On success, the posted data is the caller's own id pair, so observers can move on
 * with the ids they asked about; on failure, the server's message is copied over.
 */
package ph.com.TelbeBex.www.business.goods

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData

class GroupViewModel : BaseViewModel() {

    val repo = GroupRepo()

    val checkLiveData = StateLiveData<Pair<Long?, Long?>>()


    fun checkGroup(pinId: Long?, teamId: Long?) {
        viewModelScope.launch {
            // The bean starts as a success and keeps that status unless copyMsg overwrites it with
            // the failure result.
            val bean = BaseBean.buildSuccess<Pair<Long?, Long?>>()
            val result = BaseRepository.buildBaseBean {
                repo.apiService.groupSubmit(pinId, teamId)
            }
            if (result.isSuccess) {
                bean.data = Pair(pinId, teamId)
            } else {
                bean.copyMsg(result)
            }
            // postValue hands the result to the main thread; if it is posted again before
            // delivery, only the last value reaches observers.
            checkLiveData.postValue(bean)
        }
    }

}

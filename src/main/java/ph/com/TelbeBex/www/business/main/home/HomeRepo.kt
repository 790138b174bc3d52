/*
 * Wraps the home screen's three API calls. Each suspend function hands executeResp a lambda around
 * one apiService call together with the StateLiveData that receives that call's outcome, so
 * callers must run them inside a coroutine and observe the live data.
 */
package ph.com.TelbeBex.www.business.main.home

import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBean

class HomeRepo : BaseRepository() {

    suspend fun loadHomeData(stateLiveData: StateLiveData<HomeBean>) {
        // The call is passed as an uninvoked lambda, so executeResp decides when it runs.
        executeResp({ apiService.homeIndex() }, stateLiveData)
    }

    suspend fun loadHomePopView(stateLiveData: StateLiveData<HomeBannerBean>) {
        executeResp({ apiService.homePopView() }, stateLiveData)
    }

    suspend fun switchAddress(
        addrId: Long?,
        cityId: Long,
        switchLiveData: StateLiveData<CityBean>
    ) {
        // addrId may be null and is forwarded unchanged; cityId is always required.
        executeResp({ apiService.addressSwitch(addrId, cityId) }, switchLiveData)
    }
}

/*
 * Forwards address saving, deletion, city switching and coordinate lookup to an AddressRepo, each
 * inside a coroutine tied to viewModelScope. Results are not returned; the repo receives a
 * StateLiveData per operation, which the UI observes. The address list is a paging Flow cached in
 * viewModelScope, and city list loading goes through GlobalUtil.
 */
package ph.com.TelbeBex.www.business.address

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.global.GlobalUtil

class AddressViewModel : BaseViewModel() {
    private val repo = AddressRepo()
    val saveLiveData = StateLiveData<Any>()
    val delLiveData = StateLiveData<Long>()
    val switchLiveData = StateLiveData<CityBean>()
    val searchLiveData = StateLiveData<CityBean>()

    /**
     * Each call builds a new cached flow, so pages are shared only among collectors of the same
     * returned value.
     */
    fun getAddressList(): Flow<PagingData<AddressBean>> = repo.getAddressList().cachedIn(viewModelScope)

    fun saveAddress(
        id: Long?,
        name: String,
        phone: String,
        telegram: String,
        cityId: Long,
        address: String,
        tagType: Int?,
        defOn: Int
    ) {
        viewModelScope.launch {
            repo.saveAddress(
                id,
                name,
                phone,
                telegram,
                cityId,
                address,
                tagType,
                defOn,
                saveLiveData
            )
        }
    }

    fun delAddress(id:Long){
        viewModelScope.launch {
            repo.delAddress(id,delLiveData)
        }
    }

    fun getCityList() {
        viewModelScope.launch {
            // Nothing from this call is posted to this view model's LiveData.
            GlobalUtil.instance.loadCityList()
        }
    }


    /**
     * 切换城市
     */
    fun switchAddress(addrId: Long?, cityId: Long) {
        viewModelScope.launch {
            repo.switchAddress(addrId,cityId, switchLiveData)
        }
    }

    /**
     * 搜索坐标所在城市
     */
    fun searchCity(cordLng: Double, cordLat: Double) {
        viewModelScope.launch {
            // Longitude is passed before latitude, matching the repo call's argument order.
            repo.addressSearch(cordLng,cordLat, searchLiveData)
        }
    }


}

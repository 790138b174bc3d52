/*
 * Wraps the address endpoints of apiService: a paged address list, plus suspend calls to save,
 * delete, switch city and search by coordinates. Each suspend call posts its result to a
 * StateLiveData the caller passes in, rather than returning it.
 */
package ph.com.TelbeBex.www.business.address

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class AddressRepo : BaseRepository() {

    fun getAddressList(): Flow<PagingData<AddressBean>> {
        // The factory lambda builds a new AddressDataSource each time the Pager asks for one, as
        // Paging requires after each invalidation.
        return Pager(config = pageConfig(), pagingSourceFactory = { AddressDataSource() }).flow
    }

    suspend fun saveAddress(
        id: Long?,
        name: String,
        phone: String,
        telegram: String,
        cityId: Long,
        address: String,
        tagType: Int?,
        defOn: Int,
        saveLiveData: StateLiveData<Any>
    ) {
        // A non-null id edits that address and a null id adds a new one; for example, id 5 calls
        // addressEdit(5, ...).
        if (id != null) {
            val bean = buildBaseBean {
                apiService.addressEdit(
                    id,
                    name,
                    phone,
                    telegram,
                    cityId,
                    address,
                    tagType,
                    defOn
                )
            }
            // Passes the edited id to setDataOnSuccessForNull before the bean is posted to
            // observers.
            bean.setDataOnSuccessForNull(id)
            saveLiveData.postValue(bean)
        } else {
            val bean = buildBaseBean {
                apiService.addressAdd(
                    name,
                    phone,
                    telegram,
                    cityId,
                    address,
                    tagType,
                    defOn
                )
            }
            // Repackage the added address into a fresh success bean that keeps the response message
            val resultBean = BaseBean.buildSuccess<Any>()
            resultBean.copyMsg(bean)
            resultBean.setDataOnSuccessForNull(bean.data)
            saveLiveData.postValue(resultBean)
        }
    }

    suspend fun delAddress(id: Long, delLiveData: StateLiveData<Long>) {
        // Passes the deleted id to setDataOnSuccessForNull, so observers receive it with the
        // result.
        val bean = buildBaseBean { apiService.addressDel(id) }
        bean.setDataOnSuccessForNull(id)
        delLiveData.postValue(bean)
    }

    suspend fun switchAddress(addrId: Long?, cityId: Long, switchLiveData: StateLiveData<CityBean>) {
        executeResp({ apiService.addressSwitch(addrId, cityId) }, switchLiveData)
    }

    /**
     * Longitude is passed before latitude, matching the order addressSearch takes.
     */
    suspend fun addressSearch(cordLng: Double, cordLat: Double, switchLiveData: StateLiveData<CityBean>) {
        executeResp({ apiService.addressSearch(cordLng, cordLat) }, switchLiveData)
    }
}

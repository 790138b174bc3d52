/*
 * Holds app-wide state (app info, user, city list, coupon types, user coupons) as StateLiveData
 * fields that the UI can observe. Each suspend loader passes its matching field to the GlobalRepo
 * call, so callers must run it from their own coroutine.
 */
package ph.com.TelbeBex.www.business.global

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.user.UserDataBean

open class GlobalViewModel : BaseViewModel(){
    val repo= GlobalRepo()
    val appInfoLiveData = StateLiveData<AppInfoBean>()
    val userLiveData = StateLiveData<UserDataBean>()
    val cityLiveData = StateLiveData<List<CityBean>>()//加载城市列表
    val couponTypeLiveData = StateLiveData<List<CouponBean>>()//加载优惠券列表
    val userCouponLiveData = StateLiveData<List<CouponBean>>()//加载用户优惠券

    suspend fun loadUserInfo(){
        repo.loadUserInfo(userLiveData)
    }

    /**
     * The default time is read from GlobalUtil each time the call omits requestTime.
     */
    suspend fun loadAppInfo(requestTime: Long = GlobalUtil.instance.currentTime()){
        repo.loadAppInfo(requestTime,appInfoLiveData)
    }

    suspend fun loadCityList(){
        repo.loadCityList(cityLiveData)
    }

    suspend fun loadCouponTypeList(){
        repo.loadCouponTypeList(couponTypeLiveData)
    }

    suspend fun loadUserCouponList(){
        repo.loadUserCouponList(userCouponLiveData)
    }

    /**
     * 解决服务器推送提醒的消息绑定
     */
    fun bindDevice(userId: Long?, regId: String){
        // Runs in viewModelScope, so callers need no coroutine, and it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch{
            // The wrapped result is not stored in any LiveData, so observers see nothing from this
            // call.
            BaseRepository.buildBaseBean {
                repo.apiService.bindDevice(userId, regId)
            }
        }
    }
}

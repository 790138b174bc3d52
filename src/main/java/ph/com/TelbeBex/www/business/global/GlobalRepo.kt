/*
 * Fetches user, app, city and coupon data through the base repository's apiService and posts each
 * result to the caller's StateLiveData. The user and city calls go through executeResp; the
 * app-info and coupon calls use buildBaseBean so the response bean can be changed before it is
 * posted. Both coupon loaders share one filter, applied only to successful responses.
 */
package ph.com.TelbeBex.www.business.global

import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.user.UserDataBean

class GlobalRepo : BaseRepository() {

	suspend fun loadUserInfo(stateLiveData: StateLiveData<UserDataBean>) {
		executeResp({ apiService.userInfo() }, stateLiveData)
	}

	suspend fun loadAppInfo(requestTime: Long, stateLiveData: StateLiveData<AppInfoBean>) {
		// The caller's requestTime is written onto the data only when data is non-null; the bean
		// is posted whether or not the call succeeded.
		buildBaseBean({ apiService.getAppInfo() })
			.apply { data?.requestTime = requestTime }
			.run {
				stateLiveData.postValue(this)
			}
	}

	suspend fun loadCityList(stateLiveData: StateLiveData<List<CityBean>>) {
		executeResp({ apiService.getCityList() }, stateLiveData)
	}

	suspend fun loadCouponTypeList(stateLiveData: StateLiveData<List<CouponBean>>) {
		buildBaseBean({ apiService.couponTypeList() })
			.apply {
				// Sorted by threshold; keep a coupon only if it discounts more than the one before it
				if (isSuccess) data = data?.sortedBy { it.fullMoney }?.run {
					arrayListOf<CouponBean>().apply {
						this@run.indices.forEach {
							if (it > 0) {
								// Compares with the previous coupon in sorted order, not the last
								// kept one: freeMoney 5, 3, 4 keeps 5 and 4.
								if (this@run[it].freeMoney > this@run[it - 1].freeMoney) {
									add(this@run[it])
								}
							} else {
								add(this@run[it])
							}
						}
					}
				}
			}
			.run {
				stateLiveData.postValue(this)
			}
	}

	suspend fun loadUserCouponList(stateLiveData: StateLiveData<List<CouponBean>>) {
		buildBaseBean({ apiService.couponValidList() })
			.apply {
				// Sorted by threshold; keep a coupon only if it discounts more than the one before it
				if (isSuccess) data = data?.sortedBy { it.fullMoney }?.run {
					arrayListOf<CouponBean>().apply {
						this@run.indices.forEach {
							if (it > 0) {
								if (this@run[it].freeMoney > this@run[it - 1].freeMoney) {
									add(this@run[it])
								}
							} else {
								add(this@run[it])
							}
						}
					}
				}
			}
			.run {
				// Failed responses reach this point unfiltered, with their data as returned.
				stateLiveData.postValue(this)
			}
	}
}

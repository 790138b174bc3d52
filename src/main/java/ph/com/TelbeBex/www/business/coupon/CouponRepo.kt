/*
 * Wraps the coupon API calls. Each suspend method runs one request and posts its result to the
 * StateLiveData the caller passes in. List, detail and linked goods go through executeResp, while
 * deletion builds the response itself so it can attach the deleted id as the data.
 */
package ph.com.TelbeBex.www.business.coupon

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.category.CategoryItemBean

class CouponRepo : BaseRepository() {

    suspend fun getCouponList(liveData: StateLiveData<List<CouponBean>>) {
        executeResp({ apiService.couponList() }, liveData)
    }

    //删除优惠券
    suspend fun couponDel(id: Long, liveData: StateLiveData<Long>) {
        buildBaseBean { apiService.couponDel(id) }.run {
            setDataOnSuccessForNull(this, id)
            liveData.postValue(this)
        }
    }

    //获取优惠券详情
    suspend fun couponInfo(couponId: Long, liveData: StateLiveData<CouponBean>) {
        executeResp({ apiService.couponInfo(couponId) }, liveData)
    }

    //优惠券关联的商品
    suspend fun couponGoods(couponId: Long, liveData: StateLiveData<List<CategoryItemBean>>) {
        executeResp({ apiService.couponGoods(couponId)}, liveData)
    }

}

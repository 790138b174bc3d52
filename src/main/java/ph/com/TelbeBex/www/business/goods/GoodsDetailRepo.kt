/*
 * Requests goods detail data for a product id, and coupon sharing data, from the API service. Each
 * call is passed to executeResp together with the StateLiveData that receives its result.
 */
package ph.com.TelbeBex.www.business.goods

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.coupon.CouponBean

class GoodsDetailRepo : BaseRepository() {

    suspend fun getDetail(id: Long, stateLiveData: StateLiveData<GoodsDetailBean>) {
        executeResp({ apiService.getGoodsDetail(id) }, stateLiveData)
    }

    suspend fun couponShare(stateLiveData: StateLiveData<CouponBean>) {
        executeResp({ apiService.couponShare() }, stateLiveData)
    }
}

/*
 * Fetches order-confirmation data and submits orders by picking the apiService endpoint that
 * matches a mall type. Each call passes its request block and the caller's StateLiveData to
 * executeResp from BaseRepository. The submit path first narrows the order type, then sends the
 * bean's fields to the chosen endpoint.
 */
package ph.com.TelbeBex.www.business.order.submit

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

class SubmitRepo : BaseRepository() {

    suspend fun loadSubmitInfo(mallType: Int, cartIds: LongArray, stateLiveData: StateLiveData<SubmitBean>) {
        // Mall types other than 10 and 20 match no branch, so no request is made and stateLiveData
        // gets nothing.
        when (mallType) {
            10 -> executeResp({ apiService.cartSubmitNow( cartIds) }, stateLiveData)
            20 -> executeResp({ apiService.cartSubmitReserve( cartIds) }, stateLiveData)
        }
    }

    suspend fun loadSubmitVitaminInfo(goodsId: Long, stateLiveData: StateLiveData<SubmitBean>) {
        executeResp({ apiService.cartSubmitVitamin(goodsId) }, stateLiveData)
    }

    suspend fun submitOrder(mallType: Int, bean: SubmitOrderBean, teamId: Long?,
                            stateLiveData: StateLiveData<OrderSubmitBean>) {
        // only known order types are sent, anything else goes as null
        val orderType = if (bean.orderType in listOf(10, 20, 30, 40)) {
            bean.orderType
        } else {
            null
        }
        // For example, mallType 50 matches no branch and sends nothing, even if orderType is
        // valid.
        when (mallType) {
            // instant order
            10 -> executeResp({
                // cartIds, addrId, time and payType must be non-null, or !! throws when
                // executeResp runs this block; null payPwd and remark go as empty strings.
                apiService.orderSubmitNow(bean.cartIds!!, orderType, bean.addrId!!, bean.time!!,
                        bean.payType!!, bean.payPwd ?: "", bean.couponId, bean.remark ?: "")
            }, stateLiveData)
            // reserved order
            20 -> executeResp({
                apiService.orderSubmitReserve( bean.cartIds!!,
                        orderType, bean.addrId!!, bean.time!!, bean.payType!!,
                        bean.payPwd ?: "", bean.couponId, bean.remark ?: "")
            }, stateLiveData)
            // vitamin order
            30 -> executeResp({
                // The vitamin endpoint takes no pay type, password or coupon.
                apiService.orderSubmitVitamin(bean.cartIds!!,
                        orderType, bean.addrId!!, bean.time!!, bean.remark ?: "")
            }, stateLiveData)
            // group order
            40 -> executeResp({
                // teamId is forwarded unchanged and may be null.
                apiService.orderSubmitGroup( bean.cartIds!!,
                        orderType, teamId, bean.addrId!!, bean.time!!, bean.payType!!,
                        bean.payPwd ?: "", bean.couponId, bean.remark ?: "")
            }, stateLiveData)
        }
    }

    /**
     * Both ids default to null, so callers may pass either one.
     */
    suspend fun loadSubmitGroupInfo(pinId: Long? = null, teamId: Long? = null, stateLiveData: StateLiveData<SubmitBean>) {
        executeResp({ apiService.groupSubmit(pinId, teamId) }, stateLiveData)
    }

}

package ph.com.TelbeBex.www.business.order.pay

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

class OrderPayRepo: BaseRepository() {

    /**
     * 获取支付订单信息
     * @param payType Int
     * @param payPwd String
     * @param orderId Long
     * @param liveData StateLiveData<OrderSubmitBean>
     */
    suspend fun getPayInfo(payType: Int, payPwd: String, orderId: Long, liveData: StateLiveData<OrderSubmitBean>) {
        executeResp({
            apiService.orderPay(payType, payPwd, orderId)
        }, liveData)
    }

    /**
     * 订单催单
     * @param orderId Long
     * @param liveData StateLiveData<Any>
     */
    suspend fun orderUrge(orderId: Long, liveData: StateLiveData<Any>) {
        executeResp({
            apiService.orderUrge(orderId)
        }, liveData)
    }

    suspend fun orderPlaint(orderId: Long, gradeRider: Int, cause: String, liveData: StateLiveData<Any>) {
        executeResp({
            apiService.orderPlaint(orderId, gradeRider, cause)
        }, liveData)
    }

    /**
     * 订单再次购买
     * @param orderId Long
     * @param liveData StateLiveData<Any>
     */
    suspend fun orderReBuy(orderId: Long, mallType: Int = 0, liveData: StateLiveData<Any>) {
        // This uses buildBaseBean rather than executeResp so the bean can be changed before it is
        // posted.
        buildBaseBean {
            apiService.orderReBuy(orderId)
        }.apply {
            // The response data is replaced with mallType, so observers receive the mall type
            // instead of the reBuy payload. It defaults to 0.
            data = mallType
            // postValue lets this run off the main thread, and observers get the value later on
            // the main thread.
            liveData.postValue(this)
        }
    }

    /**
     * 订单确认收货
     * @param orderId Long
     * @param liveData StateLiveData<CouponBean>
     */
    suspend fun orderReceived(orderId: Long, liveData: StateLiveData<CouponBean>) {
        executeResp({
            apiService.orderReceived(orderId)
        }, liveData)
    }

    /**
     * 取消订单
     * @param orderId Long
     * @param liveData StateLiveData<Any>
     */
    suspend fun orderCancel(orderId: Long, liveData: StateLiveData<Any>) {
        executeResp({
            apiService.orderCancel(orderId)
        }, liveData)
    }

}

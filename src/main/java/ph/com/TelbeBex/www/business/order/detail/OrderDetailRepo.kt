/*
 * Loads an order's detail, then chains optional follow-up calls and merges their results into that
 * one detail response before posting it. Team members are fetched only for orders still grouping,
 * and the coupon call only when the caller asks for it.
 */
package ph.com.TelbeBex.www.business.order.detail

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.user.UserBean

class OrderDetailRepo : BaseRepository() {
    suspend fun getDetail(
        orderId: Long,
        submitCoupon: Boolean = false,
        liveData: StateLiveData<OrderDetailBean>
    ) {
        val bean = buildBaseBean { apiService.orderDetail(orderId) }
        // Orders still grouping also need the team members
        if (bean.isSuccess() && bean.data != null && bean.data!!.inGrouping()) {
            val bean2 = buildBaseBean { apiService.groupTeamUser(orderId) }
            if (bean2.isSuccess() && bean2.data != null) {
                bean.data!!.pinList = bean2.data!!
            } else {
                // On failure the team call's message is copied onto the detail result, and pinList
                // keeps its existing value.
                bean.copyMsg(bean2)
            }

        }
        // Checks bean again, so whatever copyMsg did to its state decides whether the coupon call
        // runs.
        if (bean.isSuccess() && bean.data != null && submitCoupon) {
            val couponBean = buildBaseBean { apiService.orderSubmitCoupon(orderId) }
            if (couponBean.isSuccess() && couponBean.isSuccess()) {
                bean.data?.submitCoupon = couponBean.data
            } else {
                bean.copyMsg(couponBean)
            }
        }
        // One value is posted per call, whether or not a follow-up step failed.
        liveData.postValue(bean)
    }

    suspend fun getGroupUser(orderId: Long, liveData: StateLiveData<List<UserBean>>) {
        executeResp({ apiService.groupTeamUser(orderId) }, liveData)
    }
}

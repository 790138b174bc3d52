/*
 * Builds the fixed order-status and service entries for the "my" screen and loads that screen's
 * recharge data. Both lists are built from icon and label resource lists paired by position and
 * returned as static PagingData. getInfo runs in viewModelScope and loads app info first if it is
 * missing. It then loads the recharge list into rechargeListLiveData, together with user info when
 * the user is logged in. Calling getInfo again cancels the previous run.
 */
package ph.com.TelbeBex.www.business.main.my

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.recharge.RechargeBean
import ph.com.TelbeBex.www.business.recharge.RechargeViewModel
import ph.com.TelbeBex.www.utils.user.UserUtil

class MyViewModel : RechargeViewModel() {

    private val repo = MyRepo()

    /**
     * Written by repo.loadRechargeList during getInfo, so observers see the recharge entries once
     * that load reports.
     */
    val rechargeListLiveData: StateLiveData<List<RechargeBean>> = StateLiveData()

    fun getOrderList(): PagingData<MyActionBean> {
        // Icons and names are matched by index, so both lists must keep the same order; a shorter
        // name list makes nameList[index] throw, and extra names are ignored.
        val iconList = listOf(
            R.drawable.ic_my_order_pending_payment,
            R.drawable.ic_my_order_pending_shipment,
            R.drawable.ic_my_order_waiting_for_receipt,
            R.drawable.ic_my_order_ended,
            R.drawable.ic_my_order_after_sales_service
        )
        val nameList = listOf(
            R.string.my_order_pending_payment,
            R.string.my_order_pending_shipment,
            R.string.my_order_in_delivery,
            R.string.my_order_ended,
            R.string.my_order_after_sales_service
        )
        val list = ArrayList<MyActionBean>()
        for ((index, icon) in iconList.withIndex()) {
            val bean = MyActionBean().apply {
                resId = icon
                nameResId = nameList[index]
            }
            list.add(bean)
        }
        // PagingData.from wraps the in-memory list as-is, so no paging source or further page
        // loads are involved; here it holds five entries.
        return PagingData.from(list)
    }

    fun getServiceList(): PagingData<MyActionBean> {
        val iconList = listOf(
            R.drawable.ic_my_service_vitamin_mall,
            R.drawable.ic_my_service_coupons,
            R.drawable.ic_my_service_help_and_service,
            R.drawable.ic_my_service_address_manage,
            R.drawable.ic_my_service_my_suggest,
            R.drawable.ic_my_service_setting
        )
        val nameList = listOf(
            R.string.my_service_vitamin_mall,
            R.string.my_service_coupons,
            R.string.my_service_help_and_service,
            R.string.my_service_address_manage,
            R.string.my_service_my_suggest,
            R.string.my_service_setting
        )
        val list = ArrayList<MyActionBean>()
        // Same index pairing as the order list, giving six entries.
        for ((index, icon) in iconList.withIndex()) {
            val bean = MyActionBean().apply {
                resId = icon
                nameResId = nameList[index]
            }
            list.add(bean)
        }
        return PagingData.from(list)
    }

    /**
     * Keeps the running load so the next getInfo call can cancel it; null before the first call.
     */
    var getInfoJob: Job? = null
    fun getInfo() {
        // Cancelling first keeps an older, slower run from writing into rechargeListLiveData after
        // a newer one.
        getInfoJob?.cancel()
        getInfoJob = viewModelScope.launch {
            // Runs before either branch below, so the later loads start only once app info is
            // present.
            if (GlobalUtil.instance.appInfoBean == null) {
                GlobalUtil.instance.loadAppInfo()
            }
            // Logged-in users also refresh their user info alongside the recharge list
            if (UserUtil.instance.isLogin) {
                // awaitAll suspends until both loads finish; if one fails, the other is cancelled
                // along with the launched job.
                listOf(
                    async { GlobalUtil.instance.loadUserInfo() },
                    async { repo.loadRechargeList(rechargeListLiveData) }
                ).awaitAll()
            } else {
                // Guests skip the user info load and only fetch the recharge list.
                repo.loadRechargeList(rechargeListLiveData)
            }
        }
    }

}

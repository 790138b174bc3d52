/*
 * Describes one home banner entry and routes a click on it to a screen chosen by itemType.
 */
package ph.com.TelbeBex.www.business.main.home.model

import android.content.Context

import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.business.coupon.CouponsActivity
import ph.com.TelbeBex.www.business.recharge.RechargeActivity
import ph.com.TelbeBex.www.utils.MathUtil
import ph.com.TelbeBex.www.utils.common.ContractServiceUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

open class HomeBannerBean : DataBaseBean() {

    var sort: Int = 0
    var imgUrl: String? = null
    var type: Int = 0
    var data: String? = null
    var status: Int = 0
    var gmtCreate: Long = 0L
    var gmtUpdate: Long = 0L
    /**
     * onBannerClick branches on this field, not on type.
     */
    var itemType: Int = 0


    /**
     * Each code in the when opens one destination; any code that is not listed, including the
     * default 0, does nothing.
     */
    fun onBannerClick(context: Context, contractService: ContractServiceUtil? = null) {
        when (itemType) {
            // For 10, data is handed to the web view as-is, so it must hold the page address.
            10 -> {
                NavigatorUtil.openWebView(context, data)
            }
            11 -> {
                // With no contractService passed, this branch does nothing.
                contractService?.contactService()
            }
            20 -> {
                // data is parsed as a number here and in branches 90 and 121, so it must hold a
                // numeric id for those codes.
                NavigatorUtil.openGoodsDetail(context, MathUtil.parseLong(data))
            }
            30 -> {
                // id, titleZh and titleEn come from DataBaseBean, not from data.
                NavigatorUtil.openCategorySecond(context, id, titleZh, titleEn)
            }
            40 -> {
                // This form of checkLogin returns a result that gates the recharge screen, while
                // codes 80, 90 and 100 pass the navigation as a block instead.
                if (NavigatorUtil.checkLogin(context)) {
                    NavigatorUtil.openActivity(context, RechargeActivity::class.java)
                }
            }
            50 -> {
                NavigatorUtil.openVitamin(context)
            }
            60 -> {
                NavigatorUtil.openReserve(context, id, titleZh, titleEn)
            }
            70 -> {
                NavigatorUtil.openCategoryNow(context, id, titleZh, titleEn)
            }
            80 -> {
                NavigatorUtil.checkLogin(context) {
                    NavigatorUtil.openExpress(context, titleZh, titleEn)
                }
            }
            90 -> {
                NavigatorUtil.checkLogin(context) {
                    NavigatorUtil.openOrderDetail(context, MathUtil.parseLong(data))
                }
            }
            100 -> {
                NavigatorUtil.checkLogin(context) {
                    NavigatorUtil.openActivity(context, CouponsActivity::class.java)
                }
            }
            120 -> {
                NavigatorUtil.openGroupHall(context)
            }
            121->{
                // Passes null as the second argument and the parsed data as the id.
                NavigatorUtil.openGroupSubmit(context,null,MathUtil.parseLong(data))
            }
            122 -> {
                NavigatorUtil.openGroup(context,id,titleZh,titleEn)
            }

        }
    }
}

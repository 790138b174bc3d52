/*
 * Keeps express data for the whole process in one lazily created instance: a company list and a
 * per-company cache of cargo categories. Setting company data hands the list to an
 * ExpressUtilViewModel, which fills the cache in the background, so getCateList returns null until
 * that fetch succeeds.
 */
package ph.com.TelbeBex.www.business.express.util

import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.business.express.send.add.ExpressCargoCateBean
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.user.UserEvent

class ExpressUtil private constructor() {

    var companyList: List<ExpressCompanyBean>? = null

    /**
     * Keyed by company id; a later list for the same id overwrites the earlier one.
     */
    private var cateMap = hashMapOf<Long, List<ExpressCargoCateBean>>()

    private val viewModel = ExpressUtilViewModel()

    fun setCateList(companyId: Long, list: List<ExpressCargoCateBean>?) {
        list?.run { cateMap.put(companyId, this) }
    }

    fun getCateList(companyId: Long) = cateMap[companyId]

    /**
     * A null list is ignored, leaving the previous companyList and cache as they were.
     */
    fun setCompanyData(list: MutableList<ExpressCompanyBean>?) {
        if (list != null) {
            companyList = list
            //获取货物分类
            viewModel.onSetCompany(list)
        }
    }

    /**
     * Refreshes the user info, then posts a UserEvent carrying the order id under the
     * ExpressOrderStatusChange key.
     */
    fun postOrderChangeMsg(orderId: Long) {
        GlobalUtil.instance.getUserInfo()
        LiveEventBus.get<UserEvent>("ExpressOrderStatusChange").post(UserEvent("ExpressOrderStatusChange", orderId))
    }

    companion object {
        val instance: ExpressUtil = Inner.inner

        /**
         * Renamed for Java because the instance property already generates a getInstance getter
         * with the same signature.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * The JVM initializes this holder once, on first access, so exactly one instance is created.
     */
    private object Inner {
        val inner = ExpressUtil()
    }
}

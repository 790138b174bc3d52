/*
 * Describes one home module with its goods list, three localized info strings, a start and end
 * time and a duration.
 */
package ph.com.TelbeBex.www.business.main.home.model

import ph.com.TelbeBex.www.base.model.DataBaseBean

open class HomeModuleBean : DataBaseBean(){

    var moduleType: Int = 0
    var infoVe: String? = null
    var infoEn: String? = null
    var infoZh: String? = null
    var goodsList: List<HomeModuleGoodsBean>? = null
    var killDuration: Long = 0L
    var timeStart: Long = 0L
    var timeEnd: Long = 0L


    /**
     * Picks among infoZh, infoEn and infoVe through the inherited getLan, and passes the flag
     * through unchanged.
     */
    fun getSubTitle(viNullUseZh: Boolean = true) = getLan(infoZh, infoEn, infoVe,viNullUseZh)

}

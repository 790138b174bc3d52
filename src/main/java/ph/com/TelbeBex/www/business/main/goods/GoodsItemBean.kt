/*
 * Holds the data for one goods entry: prices, stock, purchase limit, icon and tag codes, and text
 * fields kept in three language variants. Each text accessor passes its Zh, En and Ve variants to
 * the inherited getLan, which returns a single String. The stock count decides the sold-out state,
 * and showSoldOut applies that state to a view.
 */
package ph.com.TelbeBex.www.business.main.goods

import android.view.View

import ph.com.TelbeBex.www.base.model.DataBaseBean

open class GoodsItemBean : DataBaseBean() {
    var sellPrice = 0f
    var mallType = 0
    var goodsType = 0
    var pinId: Long = 0
    var pinNum = 0
    var pinPrice = 0f
    var leftIconType = 0
    var rightIconType = 0
    var tagType = 0
    var styleType = 0
    var cateId = 0L
    var orgPrice = 0f
    var weight: String? = null
    var buyLim = 0

    var goodsWt: String? = null
    var wtZh: String? = null
    var wtEn: String? = null
    var wtVe: String? = null

    var specZh: String? = null
    var specEn: String? = null
    var specVe: String? = null

    // 包装信息
    var packInfoVe: String? = null
    var packInfoEn: String? = null
    var packInfoZh: String? = null

    // 保质期
    var expDay: String? = null
    var coinPrice = 0f
    var imgUrl: String? = null

    var storeThZh: String? = null
    var storeThEn: String? = null
    var storeThVe: String? = null
    /**
     * -100 marks a stock count that was never set. It is kept apart from 0, so only a real zero
     * counts as sold out.
     */
    var stockNum = -100

    /*0代表售完*/
    val isSoldOut: Boolean get() = stockNum != -100 && stockNum == 0
    fun spec(): String = getLan(specZh, specEn, specVe)
    fun storeTh(): String = getLan(storeThZh, storeThEn, storeThVe)
    fun goodsWt(): String = getLan(wtZh, wtEn, wtVe)
    fun packInfo(): String = getLan(packInfoZh, packInfoEn, packInfoVe)

    fun showSoldOut(view: View) {
        // GONE hides the view and also takes it out of layout, so unsold items leave no empty gap.
        view.visibility = if (this.isSoldOut) View.VISIBLE else View.GONE
    }
}

/*
 * Extends the list-item product bean with the detail screen's extra data: two image lists,
 * recommended products and an expiry text in three languages.
 */
package ph.com.TelbeBex.www.business.goods

import ph.com.TelbeBex.www.base.model.BaseImageBean
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class GoodsDetailBean : GoodsItemBean() {

    var infoImgList: List<BaseImageBean>? = null
    var detailImgList: List<BaseImageBean>? = null
    var recommend: List<GoodsItemBean>? = null
    var expTimeZh: String? = null
    var expTimeEn: String? = null
    var expTimeVe: String? = null

    fun expTime(): String = getLan(expTimeZh, expTimeEn, expTimeVe)

}

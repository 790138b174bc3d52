/*
 * Adds no members, so module goods share all of GoodsItemBean's fields.
 */
package ph.com.TelbeBex.www.business.main.home.model

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

open class HomeModuleGoodsBean : GoodsItemBean(){

}

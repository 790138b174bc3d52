/*
 * Gives vitamin goods their own type on top of the shared goods bean.
 */
package ph.com.TelbeBex.www.business.category.vitamin

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class VitaminBean :GoodsItemBean()

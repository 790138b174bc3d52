/*
 * Holds cart counts: a total, per-item counts keyed by id string, and separate nested beans for
 * the two carts.
 */
package ph.com.TelbeBex.www.business.global.cart

class CartNumBean {
    /**
     * totalNum : 0
     * numMap : {}
     */
    /// 总数量
    var totalNum = 0
    var numMap: MutableMap<String, Int>? = null
    /// 集合的数据
    var nowCartNum: CartNumBean? = null
    var reserveCartNum: CartNumBean? = null

}

/*
 * One row of the order detail list: a type code from the constants below, plus the goods bean on
 * goods rows only.
 */
package ph.com.TelbeBex.www.business.order.detail

import ph.com.TelbeBex.www.business.order.OrderGoodsBean

class OrderDetailItemBean {
    companion object {
        const val TypeState = 1
        const val TypeGroup = 2
        const val TypeAddress = 3
        const val TypeRider = 4
        const val TypeGoodsTop = 5
        const val TypeGoods = 6
        const val TypeGoodsBottom = 7
        const val TypeOrderInfo = 8
    }

    var type = 0
    var bean: OrderGoodsBean? = null

    /**
     * Goods rows always get TypeGoods; every other row uses the Int constructor and leaves bean
     * null.
     */
    constructor(bean: OrderGoodsBean) {
        type = TypeGoods
        this.bean = bean
    }

    constructor(type: Int) {
        this.type = type
    }
}

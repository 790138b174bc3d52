/*
 * Describes one row of an express order detail list: an ExpressOrderBean with an integer type
 * code, matched against the companion constants, plus an optional cargo item or site. Each payload
 * constructor first delegates to the type constructor, so the type is set before cargo or site is
 * attached.
 */
package ph.com.TelbeBex.www.business.express.order.detail

import ph.com.TelbeBex.www.business.express.order.ExpressOrderBean
import ph.com.TelbeBex.www.business.express.order.ExpressOrderSiteBean
import ph.com.TelbeBex.www.business.express.send.ExpressSendItemBean

class ExpressOrderDetailItemBean : ExpressOrderBean {
    /**
     * Stays 0 unless a constructor sets it, and no companion constant equals 0.
     */
    var type = 0

    var cargo: ExpressSendItemBean? = null
    var site: ExpressOrderSiteBean? = null

    var stateTime: Long = 0

    constructor() : super()

    constructor(type: Int) : this() {
        this.type = type
    }

    constructor(bean: ExpressSendItemBean, type: Int) : this(type) {
        cargo = bean
    }

    /**
     * With no type given, a send item becomes a TypeCargo (3) row.
     */
    constructor(bean: ExpressSendItemBean) : this(TypeCargo) {
        cargo = bean
    }

    constructor(bean: ExpressOrderSiteBean) : this(TypeState) {
        site = bean
    }

    companion object {
        const val TypeAddress = 1
        const val TypeCargo = 3
        const val TypeCargoBottom = 4
        const val TypeCargoTop = 2
        const val TypeCompany = 9
        const val TypeOrderInfo = 13
        const val TypeOrderPayTip = 10
        const val TypePayType = 11
        const val TypeState = 6
        const val TypeStateBottom = 7
        const val TypeStateTop = 5
        const val TypeStateWaitReceived = 8
        const val TypeTips = 12
    }
}

/*
 * Holds one customer-service entry from the server, plus two client-side fields: holderType picks
 * the adapter's row layout and showLine shows or hides the divider. The secondary constructors
 * build title or footer rows that carry no server data.
 */
package ph.com.TelbeBex.www.business.customer

import ph.com.TelbeBex.www.base.model.DataBaseBean

/**
 * 客服中心
 * {
 *          gmtCreate: 1611057822000
 *          id: 1041
 *          itemType: 3
 *          sort: 3
 *          status: 1
 *          type: 2
 * }
 */
class CustomerServiceBean() : DataBaseBean() {
    companion object {
        const val TypeTop: Int = 1
        const val TypeItem: Int = 2
        const val TypeBottom: Int = 3
    }

    var gmtCreate: Long = 0L
    var imgUrl: String? = null
    var itemName: String? = null
    var itemType: Int = 0
    var itemVal: String? = null
    var sort: Int = 0
    var status: Int = 0
    var type: Int = 0
    /**
     * Defaults to TypeItem, so parsed entries render as contact rows.
     */
    var holderType = TypeItem
    var showLine = true

    constructor(holderType: Int) : this() {
        this.holderType = holderType
    }

    constructor(holderType: Int, name: String) : this(holderType) {
        itemName = name
    }
}

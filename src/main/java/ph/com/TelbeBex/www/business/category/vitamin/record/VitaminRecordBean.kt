/*
 * Holds one vitamin record's fields as mutable properties, each zero until set.
 */
package ph.com.TelbeBex.www.business.category.vitamin.record

import ph.com.TelbeBex.www.base.model.DataBaseBean

class VitaminRecordBean : DataBaseBean() {
    var recordType: Int = 0
    var userId: Long = 0
    var orderId: Long = 0
    var coinMoney: Int = 0
    var gmtCreate: Long = 0
}

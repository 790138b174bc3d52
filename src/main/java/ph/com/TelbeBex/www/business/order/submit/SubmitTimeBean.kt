/*
 * Holds one day label and its list of time strings, both nullable.
 */
package ph.com.TelbeBex.www.business.order.submit

import ph.com.TelbeBex.www.base.model.DataBaseBean

class SubmitTimeBean : DataBaseBean() {

    var day: String? = null

    var times: List<String>? = null

}

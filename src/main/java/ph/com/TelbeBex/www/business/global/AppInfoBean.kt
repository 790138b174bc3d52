/*
 * Holds app-level info: request time, version, default state and city, and a string config map,
 * each nullable except the time.
 */
package ph.com.TelbeBex.www.business.global

import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.model.StateBean
import ph.com.TelbeBex.www.base.model.VersionBean

class AppInfoBean {
    var requestTime = 0L
    var version: VersionBean? = null
    var defState: StateBean? = null
    var defCity: CityBean? = null
    var configMap: Map<String, String>? = null
}

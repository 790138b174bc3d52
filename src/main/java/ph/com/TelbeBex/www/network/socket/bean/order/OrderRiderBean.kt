/*
 * Holds an order id, zero unless passed in, plus nullable rider longitude and latitude that start
 * unset.
 */
package ph.com.TelbeBex.www.network.socket.bean.order

class OrderRiderBean {
    companion object {
        const val riderLocation = "40010"
    }

    constructor() {}

    constructor(orderId: Long) : this() {
        this.orderId = orderId
    }

    var orderId: Long = 0

    var cordLng: Double? = null//骑手经纬度
    var cordLat: Double? = null//骑手经纬度


}

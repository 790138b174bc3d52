/*
 * Tracks group-buy progress: how many members are needed and how many have joined.
 */
package ph.com.TelbeBex.www.business.order.detail

class OrderDetailGroupBean {
    //总人数
    var pinUserNeed = 0

    //有几个人
    var pinUserNow = 0

}

/*
 * Holds three order counters, each starting at 0.
 */
package ph.com.TelbeBex.www.business.user

class UserOrderBean {

    var waitPayNum = 0

    var waitSendNum = 0

    var waitTakeNum = 0

}

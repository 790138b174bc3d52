/*
 * Pairs an optional UserOrderBean with an optional UserBean; either may be null.
 */
package ph.com.TelbeBex.www.business.user

class UserDataBean {
    var orderNum: UserOrderBean? = null
    var userInfo: UserBean? = null
}

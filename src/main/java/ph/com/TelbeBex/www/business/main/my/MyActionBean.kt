/*
 * Holds one action entry: icon, title resource, and badge count.
 */
package ph.com.TelbeBex.www.business.main.my

open class MyActionBean {
    var resId = 0
    var nameResId = 0
    var num = 0
}

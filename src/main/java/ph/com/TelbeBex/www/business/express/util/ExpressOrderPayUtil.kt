/*
 * Declares a class with no members, so it holds no state and has no behavior.
 */
package ph.com.TelbeBex.www.business.express.util

class ExpressOrderPayUtil {
}

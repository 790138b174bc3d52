/*
 * Declares an empty package-private class that holds no state or behaviour.
 */
package ph.com.TelbeBex.www.business.main.my;

class MyOrderAdapter {
}

/*
 * Supplies a MyActionAdapter built with its default constructor.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.my.MyActionAdapter

internal object MyFragmentServiceAdapterFactory : () -> MyActionAdapter {
    override fun invoke(): MyActionAdapter = MyActionAdapter()
}

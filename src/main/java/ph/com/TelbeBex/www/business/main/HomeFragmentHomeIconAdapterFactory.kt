/*
 * Supplies a new HomeIconAdapter each time it is invoked.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.home.HomeIconAdapter

internal object HomeFragmentHomeIconAdapterFactory : () -> HomeIconAdapter {
    override operator fun invoke(): HomeIconAdapter
  {
    return HomeIconAdapter()
  }
}

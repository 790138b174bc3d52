/*
 * Supplies a new HomeFastAdapter each time it is invoked.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.home.HomeFastAdapter

internal object HomeFragmentHomeFastAdapterFactory : () -> HomeFastAdapter {
    override operator fun invoke(): HomeFastAdapter
  {
    return HomeFastAdapter()
  }
}

/*
 * Supplies a new HomeBannerAdapter each time it is invoked.
 */
package ph.com.TelbeBex.www.business.main

import ph.com.TelbeBex.www.business.main.home.HomeBannerAdapter

internal object HomeFragmentHomeBannerAdapterFactory : () -> HomeBannerAdapter {
    override operator fun invoke(): HomeBannerAdapter
  {
    return HomeBannerAdapter()
  }
}

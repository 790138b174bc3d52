/*
 * Holds the home page's four lists: banners, fast entries, modules and categories, each null until
 * set.
 */
package ph.com.TelbeBex.www.business.main.home.model

class HomeBean {

    var bannerList: List<HomeBannerBean>? = null
    var fastList: List<HomeFastBean>? = null
    var moduleList: List<HomeModuleBean>? = null
    var cateList: List<HomeCateBean>? = null

}

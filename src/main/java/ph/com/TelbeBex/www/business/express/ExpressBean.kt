/*
 * Data model for the express screen that holds banner items, cargo categories and companies, each
 * nullable and null until assigned.
 */
package ph.com.TelbeBex.www.business.express

import ph.com.TelbeBex.www.business.express.send.add.ExpressCargoCateBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean

class ExpressBean {
    var bannerList: List<HomeBannerBean>? = null
    var cateList: List<ExpressCargoCateBean>? = null
    var companyList: List<ExpressCompanyBean>? = null
}

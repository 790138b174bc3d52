package ph.com.TelbeBex.www.business.main.home.model

import ph.com.TelbeBex.www.base.model.DataBaseBean

/**
 * 首页分类标签
 */
open class HomeCateBean : DataBaseBean() {

}

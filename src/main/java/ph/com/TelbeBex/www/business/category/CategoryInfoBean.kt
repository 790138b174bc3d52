package ph.com.TelbeBex.www.business.category

import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.business.module.StyleInfoBean

/**
 * 分类信息(模块信息、分类tab)
 */
class CategoryInfoBean : DataBaseBean() {
    //模块样式
    var styleInfo: StyleInfoBean? = null
}

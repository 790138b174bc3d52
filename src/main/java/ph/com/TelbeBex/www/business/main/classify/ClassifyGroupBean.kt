/*
 * Represents a top tab group on the category page and adds an image URL to the fields inherited
 * from DataBaseBean.
 */
package ph.com.TelbeBex.www.business.main.classify

import ph.com.TelbeBex.www.base.model.DataBaseBean

/**
 * 分类页一级分组(顶部tab)
 */
class ClassifyGroupBean : DataBaseBean() {
    var imgUrl: String? = null
}

/*
 * Data model for a category page: module display info, the list of categories shown as tabs, and a
 * list of goods.
 */
package ph.com.TelbeBex.www.business.category

import ph.com.TelbeBex.www.base.model.DataBaseBean

class CategoryBean : DataBaseBean() {
    //模块信息
    var moduleInfo: CategoryInfoBean? = null

    //分类列表
    var cateList: List<CategoryInfoBean>? = null

    //商品列表
    var goodsList: List<CategoryItemBean>? = null
}

/*
 * Category entry holding an image URL, a type flag and its goods list.
 */
package ph.com.TelbeBex.www.business.main.classify

import ph.com.TelbeBex.www.base.model.DataBaseBean

class ClassifyGroupCateBean : DataBaseBean() {
    var imgUrl: String? = null
    var type: Int = 0
    var goodsList: List<ClassifyGroupGoodsBean>? = null
}

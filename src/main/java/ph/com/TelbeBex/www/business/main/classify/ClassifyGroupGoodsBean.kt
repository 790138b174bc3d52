/*
 * Row model for the goods list. The no-argument constructor makes a goods row, and the
 * one-argument constructor makes a title row carrying its category.
 */
package ph.com.TelbeBex.www.business.main.classify

import ph.com.TelbeBex.www.business.main.home.model.HomeModuleGoodsBean

class ClassifyGroupGoodsBean() : HomeModuleGoodsBean() {
    var cateBean: ClassifyGroupCateBean? = null
    var type: Int = TypeGoods

    constructor(cateBean: ClassifyGroupCateBean?) : this() {
        this.type = TypeTitle
        this.cateBean = cateBean
    }

    companion object {
        /**
         * These values also serve as the adapter's view types through getItemViewType.
         */
        const val TypeGoods = 1
        const val TypeTitle = 2
    }
}

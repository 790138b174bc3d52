/*
 * Models one row of the cart list as a goods item with cart fields and a type code that picks how
 * the row is shown, set via empty(), the constructors or directly.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleBean

open class CartItemBean():GoodsItemBean() {
    companion object{
        const val TypeEmpty = 1 // 空提示
        const val TypeCompanyTitle = 2 // 商家title
        const val TypeGoods = 3 // 商品
        const val TypeCompanyBottom = 4 // 商家bottom， 只作为组区别显示
        const val TypeInValidTitle = 5 // 失效商品 title
        const val TypeInValid = 6// 失效商品

        const val TypeArea = 7

        const val TypeLikeTitle = 8
        const val TypeLike = 9

        /**
         * Builds a placeholder row whose only set field is type TypeEmpty.
         */
        fun empty():CartItemBean{
            val item = CartItemBean()
            item.type = TypeEmpty
            return item
        }
    }



    // 详情数据
    var cartId: Long = 0 // 购物车id
    var goodsNum = 0//商品数量
    var selected = 0// 是否选中
    var valid = 0 // 是否有效， 0 无效

    // 前端的处理
    var type = 0

    constructor(type:Int):this(){
        this.type = type
    }

    var modules: List<HomeModuleBean>? = null
    /**
     * Rows built from modules always get type TypeArea through the Int constructor.
     */
    constructor(modules:List<HomeModuleBean>):this(TypeArea){
        this.modules = modules

    }

    // 处理数据
    fun nonSelected():Int{
        // Flips selection: selected 1 gives 0, and any other value gives 1.
        return if(selected == 1) 0 else 1
    }

    // 内容比较
    fun goodsEquals(other: CartItemBean):Boolean{
        // Ignores type and modules, so rows differing only there still match.
        if(id == other.id
            && cartId == other.cartId
            && goodsNum == other.goodsNum
            && goodsType == other.goodsType
            && selected == other.selected
            && valid == other.valid
        ){
            return true
        }
        return false
    }
}

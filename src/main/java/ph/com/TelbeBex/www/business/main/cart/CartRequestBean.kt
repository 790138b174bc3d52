package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.utils.common.AddCartUtil

/**
 * 购物车操作请求，结果回调时区分操作
 * @param type 请求类型: 1 添加, 2 减少, 3 选择, 4 反选, 5 删除, 6 删除全部, 7 全选, 8 全部反选
 */
class CartRequestBean(var type: Int) {

    // 商城类型 10:现货商城 20:预定商城
    var mallType: Int = 0

    // 请求数据: 添加/减少为 List<CartRequest>，选择/删除为购物车id列表 List<Long>
    var data: Any? = null

    // 加入购物车动画
    var addCartKey: String? = null
    var addCartUtil: AddCartUtil? = null

    /**
     * 添加/减少商品
     */
    constructor(goodsId: Long, num: Int, type: Int) : this(type) {
        data = listOf(CartRequest(goodsId, num))
    }

    /**
     * 商品及变化的数量
     */
    class CartRequest(val id: Long, val num: Int)
}

/*
 * Hands the like-list API call and the caller's stateLiveData to the inherited executeResp, and
 * must run in a coroutine.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

// 购物车
class CartListRepo : BaseRepository() {

    // 猜你喜欢
    suspend fun getLikeList(stateLiveData: StateLiveData<List<CartItemBean>>) {
        executeResp(
            { apiService.cartLikeList() },
            stateLiveData
        )
    }
}

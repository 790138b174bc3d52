/*
 * Fetches cart data through the API service and passes each call, with the caller's StateLiveData,
 * to executeResp; the count map and the two cart lists are separate requests.
 */
package ph.com.TelbeBex.www.business.global.cart

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartBean

class CartRepo :BaseRepository(){
    suspend fun loadCartNumMap(stateLiveData: StateLiveData<CartNumBean>){
        executeResp({ apiService.cartNumMap() },stateLiveData)
    }
    suspend fun loadCart(stateLiveData: StateLiveData<CartBean>){
        executeResp({ apiService.cartListNow() },stateLiveData)
    }
    suspend fun loadCartReserve(stateLiveData: StateLiveData<CartBean>){
        executeResp({ apiService.cartListReserve() },stateLiveData)
    }
}

/*
 * Validates the chosen cart ids before checkout and posts the outcome to the view model's
 * checkLiveData. Mall type 10 calls cartSubmitNow and type 20 calls cartSubmitReserve. Any other
 * type posts an error right away without any request. On success, the posted data is the pair of
 * mall type and cart ids, so the observer knows what to check out. On failure, the response's
 * message is copied instead.
 */
package ph.com.TelbeBex.www.business.main.cart

import kotlinx.coroutines.CoroutineScope
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.network.CustomException

/**
 * 校验购物车数据
 */
internal class CartListViewModelCheckCartRequest(
    private val mallType: Int,
    private val cartIds: LongArray,
    private val model: CartListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveData: BaseBean<Pair<Int, LongArray>> = BaseBean.buildSuccess()
        // 按商城类型提交校验，其他类型直接返回错误
        val bean = when (mallType) {
            10 -> BaseRepository.buildBaseBean { model.repo.apiService.cartSubmitNow(cartIds) }
            20 -> BaseRepository.buildBaseBean { model.repo.apiService.cartSubmitReserve(cartIds) }
            else -> {
                // For example, mall type 30 posts STATE_ERROR with an unknown error and returns
                // without a network call.
                liveData.dataState = DataState.STATE_ERROR
                liveData.error = CustomException.unKnowError()
                model.checkLiveData.postValue(liveData)
                return
            }
        }
        if (bean.isSuccess) {
            // The same id array that was validated is returned in the pair.
            liveData.setData(Pair(mallType, cartIds))
        } else {
            liveData.copyMsg(bean)
        }
        model.checkLiveData.postValue(liveData)
    }
}

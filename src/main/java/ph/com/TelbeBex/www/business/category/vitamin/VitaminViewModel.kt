/*
 * Drives three independent vitamin-goods flows: loading the list, checking one item and
 * exchanging. Each launches in viewModelScope and reports through its own StateLiveData. The check
 * flow builds its own result here instead of going through the repo.
 */
package ph.com.TelbeBex.www.business.category.vitamin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData

class VitaminViewModel : BaseViewModel() {

    val repo = VitaminRepo()

    //第一步:是获取列表
    val goodsLiveData = StateLiveData<List<VitaminBean>>()

    //第二步：校验商品
    val checkLiveData = StateLiveData<Long>()

    //第三步：是否完成兑换
    val exchangeLiveData = StateLiveData<Any>()

    //获取维生素商品列表
    fun getVitaminGoods() {
        viewModelScope.launch {
            repo.vitaminGoods(goodsLiveData)
        }
    }

    //检查数据
    fun checkGoods(id: Long) {
        viewModelScope.launch {
            // The result starts as a success. When the server call succeeds, it carries the
            // checked id. Otherwise copyMsg copies the failure message from baseBean.
            val result: BaseBean<Long> = BaseBean.buildSuccess()
            val baseBean = BaseRepository.buildBaseBean {
                repo.apiService.cartSubmitVitamin(id)
            }
            if (baseBean.isSuccess()) {
                result.data = id
            } else {
                result.copyMsg(baseBean)
            }
            checkLiveData.postValue(result)
        }
    }

    //兑换
    fun vitaminExchange(vitamin: Float) {
        viewModelScope.launch {
            repo.vitaminExchange(vitamin, exchangeLiveData)
        }
    }
}

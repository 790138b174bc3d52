/*
 * Each public method launches a coroutine in viewModelScope that calls ClassifyRepo or the
 * inherited cart logic, with results arriving through the matching live data field. keywordTick
 * separately runs a looping flow that rotates keywords into keywordLiveData, keeping its Job so a
 * new call replaces the old rotation.
 */
package ph.com.TelbeBex.www.business.main.classify

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

open class ClassifyViewModel : CartViewModel() {
    private val repo: ClassifyRepo = ClassifyRepo()

    /**
     * 按组分类
     */
    //获取分类组数据
    val groupLiveData = StateLiveData<List<ClassifyGroupBean>>()

    //获取对应分类组下的分类的商品
    val groupCateLiveData = StateLiveData<List<ClassifyGroupCateBean>>()

    //加入购物车
    val addLiveData = CartStateLiveData<Any>()

    fun getGroupList() {
        viewModelScope.launch {
            repo.loadGroupList(groupLiveData)
        }
    }

    fun getGroupCateList(groupId: Long) {
        viewModelScope.launch {
            repo.loadGroupCateList(groupId, groupCateLiveData)
        }
    }

    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            // Calls the three-argument addCart inherited from CartViewModel, not this method, so
            // it does not recurse.
            addCart(view, bean, addLiveData)
        }
    }

    /**
     * 关键字滚动监听
     */
    val keywordLiveData = MutableLiveData<String>()
    private var keywordJob: Job? = null
    fun keywordTick(lists: List<String>) {
        // Cancels any previous rotation so two lists never post interleaved keywords.
        keywordJob?.cancel()
        keywordJob = flow {
            // Never ends by itself; only cancelling keywordJob or clearing viewModelScope stops
            // it.
            while (true) {
                for (keyword in lists) {
                    emit(keyword)
                    // Each keyword shows for 5000 ms, so three keywords repeat every 15 seconds.
                    delay(1000 * 5)
                }
            }
        }
            .flowOn(Dispatchers.Default)
            .onCompletion {
                // Clears the keyword whenever the flow stops, including when keywordTick cancels
                // it for a new list.
                keywordLiveData.postValue("")
            }
            .onEach {
                keywordLiveData.postValue(it)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }
}

/*
 * Backs a search screen: hot keywords come from SearchRepo, while the recent-keyword history is
 * stored on the device in an MMKV store as a JSON list of strings. Reading, adding and clearing
 * history each end by delivering a BaseBean of SearchHot items to historyLiveData, so the view
 * watches one stream whatever changed it. Paged results are cached in viewModelScope, and adding
 * to cart goes through the inherited CartViewModel logic with addLiveData.
 */
package ph.com.TelbeBex.www.business.search

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.utils.GsonUtil

class SearchViewModel : CartViewModel() {
    var hotJob: Job? = null

    private val repo = SearchRepo()

    val hotLiveData = StateLiveData<List<SearchHot>>()
    val historyLiveData = StateLiveData<List<SearchHot>>()
    val addLiveData = CartStateLiveData<Any>()

    private val SearchConfig = "search_config"
    private val SearchKey = "searchKeywords"
    /**
     * Lazy, so the store is opened only on the first history access.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(SearchConfig)!! }
    private val historyMax = 10

    fun getHotList() {
        // Cancelling the previous request keeps an older, slower response from overwriting
        // hotLiveData.
        hotJob?.cancel()
        hotJob = viewModelScope.launch {
            repo.searchHot(hotLiveData)
        }
    }

    fun getHistoryList() {
        viewModelScope.launch {
            repo.executeResp({ initHistory() }, historyLiveData)
        }
    }

    /**
     * Wraps the stored history as a success BaseBean on the IO dispatcher, so executeResp can
     * handle it like a network response.
     */
    private suspend fun initHistory() = coroutineScope {
        return@coroutineScope withContext(Dispatchers.IO) {
            val baseBean = BaseBean.buildSuccess<List<SearchHot>>()
            baseBean.data = buildHistory(readHistory())
            baseBean
        }
    }

    fun addHistory(keyword: String) {
        viewModelScope.launch {
            val save = readHistory()
            // Removing before adding first moves a repeated keyword to the front instead of
            // duplicating it; for example, [a, b, c] plus b gives [b, a, c].
            save.remove(keyword)
            save.addFirst(keyword)
            // Drops from the oldest end, so at most historyMax (10) keywords remain.
            while (save.size > historyMax) {
                save.removeLast()
            }
            writeHistory(save)
            val baseBean = BaseBean.buildSuccess<List<SearchHot>>()
            baseBean.data = buildHistory(save)
            historyLiveData.postValue(baseBean)
        }
    }

    private fun readHistory(): LinkedList<String> {
        return try {
            // A missing or empty stored value, or any parse failure, gives an empty list.
            if (TextUtils.isEmpty(mmkv.decodeString(SearchKey))) {
                LinkedList()
            } else {
                GsonUtil.stringToObject<LinkedList<String>>(
                    mmkv.decodeString(SearchKey),
                    object : TypeToken<LinkedList<String>>() {}.type
                )
            }
        } catch (e: Exception) {
            LinkedList()
        }
    }

    private fun writeHistory(save: LinkedList<String>): Boolean {
        return try {
            val result = GsonUtil.objectToString(save)
            // An empty serialization is not stored, and the method returns false.
            if (TextUtils.isEmpty(result)) {
                return false
            }
            mmkv.encode(SearchKey, result)
        } catch (e: Exception) {
            false
        }
    }

    fun buildHistory(list: LinkedList<String>): List<SearchHot> {
        return ArrayList<SearchHot>(list.size).apply {
            list.forEach {
                val searchHot = SearchHot()
                searchHot.title = it
                add(searchHot)
            }
        }
    }

    fun deleteHistory() {
        viewModelScope.launch {
            mmkv.remove(SearchKey).commit()
            val baseBean = BaseBean.buildSuccess<List<SearchHot>>()
            baseBean.data = ArrayList()
            // Marks the result as empty so observers can show an empty state.
            baseBean.dataState = DataState.STATE_EMPTY
            historyLiveData.postValue(baseBean)
        }
    }

    fun searchResult(keyWord: String): Flow<PagingData<SearchResult>> {
        // Keeps loaded pages for the life of viewModelScope, so collecting again does not restart
        // paging.
        return repo.searchResult(keyWord).cachedIn(viewModelScope)
    }

    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            addCart(view, bean, addLiveData)
        }
    }
}

/*
 * Drives the home screen on top of the inherited cart logic. It loads home content and an optional
 * popup banner through HomeRepo and builds a fixed set of four shortcut icons. It rotates search
 * keywords on a timer and hands add-to-cart and address switching to suspending helpers. Each
 * public method that does async work launches it in viewModelScope, so the work stops when the
 * view model is cleared. Results reach observers only through the live data fields.
 */
package ph.com.TelbeBex.www.business.main.home

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBean
import ph.com.TelbeBex.www.business.main.home.model.HomeIconBean

class HomeViewModel : CartViewModel() {

    private val repo = HomeRepo()

    val homeLiveData = StateLiveData<HomeBean>()
    val popLiveData = StateLiveData<HomeBannerBean>()
    val addLiveData = CartStateLiveData<Any>()
    val switchLiveData = StateLiveData<CityBean>()

    /**
     * Loads global app info first when it is missing, so the home requests run after it; passing
     * false skips the popup banner request.
     */
    fun refreshData(loadPopView: Boolean = true) {
        viewModelScope.launch {
            if (GlobalUtil.instance.appInfoBean == null) {
                GlobalUtil.instance.loadAllInfo()
            }

            repo.loadHomeData(homeLiveData)
            if (loadPopView) {
                repo.loadHomePopView(popLiveData)
            }
        }
    }

    val keywordLiveData = MutableLiveData<String>()
    /**
     * Icons and names are paired by index, so both lists must keep the same length and order; the
     * result is a single, fixed page of four items.
     */
    fun getIcon(): PagingData<HomeIconBean> {
        val icons = listOf(
            R.drawable.ic_home_icon1,
            R.drawable.ic_home_icon2,
            R.drawable.ic_home_icon3,
            R.drawable.ic_home_icon4
        )
        val names = listOf(
            R.string.home_icon_1,
            R.string.home_icon_2,
            R.string.home_icon_3,
            R.string.home_icon_4
        )
        val list = ArrayList<HomeIconBean>()
        for (index in icons.indices) {
            val bean = HomeIconBean()
            bean.resId = icons[index]
            bean.nameResId = names[index]
            list.add(bean)
        }
        return PagingData.from(list)
    }

    private var keywordJob: Job? = null

    fun keywordTick(lists: List<String>) {
        // Cancelling the previous job keeps only one rotation running; cancellation also runs
        // onCompletion, which posts an empty string.
        keywordJob?.cancel()

        // Cycles through the keywords endlessly, one every 5 seconds
        keywordJob = flow {
            // With an empty list the flow ends at once, so observers only receive the empty string
            // from onCompletion.
            if (lists.isEmpty()) return@flow
            while (true) {
                lists.forEach {
                    emit(it)
                    delay(5000L)
                }
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion {
                keywordLiveData.postValue("")
            }.onEach {
                keywordLiveData.postValue(it)
            }.flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }


    /**
     * Calls the inherited suspending addCart with addLiveData, so the home screen sees add results
     * apart from other cart updates.
     */
    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            addCart(view, bean, addLiveData)
        }
    }

    /**
     * addrId may be null while cityId is required; the repository reports the outcome through
     * switchLiveData.
     */
    fun switchAddress(addrId: Long?, cityId: Long) {
        viewModelScope.launch {
            repo.switchAddress(addrId, cityId, switchLiveData)
        }
    }
}

/*
 * Gives view models a countdown that posts one value per second to tickerLiveData. ticker starts
 * the countdown in viewModelScope and stores its job in tickJob, so that cancelTicker or a later
 * ticker call can stop it.
 */
package ph.com.TelbeBex.www.base.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

open class BaseViewModel : ViewModel() {
    var tickJob: Job? = null

    val tickerLiveData = MutableLiveData<Long>()

    /**
     * 倒计时
     */
    fun ticker(time: Long = Long.MAX_VALUE) {
        // Any running countdown is cancelled first, so at most one job started here keeps posting
        // values.
        cancelTicker()
        tickJob = flow {
            for (i in time downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion {
                // This also runs when the flow is cancelled, so observers end on 0 either way;
                // with time = 3 they get 3, 2, 1, 0 and then 0 again.
                tickerLiveData.postValue(0L)
            }
            .onEach {
                tickerLiveData.postValue(it)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * 取消倒计时
     */
    fun cancelTicker() {
        tickJob?.cancel()
    }
}

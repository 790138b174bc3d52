/*
 * Runs suspend API calls, wraps each outcome in a BaseBean with a DataState and, on failure, a
 * CustomException, then posts that bean to a StateLiveData. There are three paths: buildBaseBean
 * runs the call and then classifies the server code in buildBaseByCode; buildOtherBean wraps a raw
 * value; executeReqWithFlow runs a Flow pipeline. All three turn thrown errors into
 * CustomException through buildException. Classification has side effects: a success updates the
 * global system time, and an invalid token posts a UserEvent on LiveEventBus.
 */
package ph.com.TelbeBex.www.base.request

import android.net.ParseException
import androidx.paging.PagingConfig
import com.google.gson.JsonParseException
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import org.json.JSONException
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.network.ApiService
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.RetrofitManager
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.StringUtil
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException

open class BaseRepository {

    /**
     * Taken from the RetrofitManager singleton once per repository instance, when the instance is
     * built.
     */
    val apiService: ApiService = RetrofitManager.getInstance().service

    /**
     * Used as both the page size and the initial load size, so the first load is the same size as
     * later pages (20 items).
     */
    val pageSize = 20

    /**
     * 列表分页配置信息
     * @return PagingConfig
     */
    fun pageConfig() = PagingConfig(
        pageSize = pageSize,
        initialLoadSize = pageSize
    )

    /**
     * 发起请求的方法（对apiService接口方法的封装，返回结果的数据类型为[BaseBean]<T>）
     * @param block ApiService定义的接口方法，返回结果为[BaseBean]<T>,T表示实体数据，例如：User;User列表:MutableList<User>
     * @param stateLiveData 请求过程中结果通知的LiveData，T表示实体数据，例如：User;User列表:MutableList<User>
     */
    suspend fun <T> executeResp(
        block: suspend () -> BaseBean<T>,
        stateLiveData: StateLiveData<T>
    ) {
        // Only the finished bean is posted here; the LOADING state set inside buildBaseBean is
        // never posted on its own.
        stateLiveData.postValue(buildBaseBean(block))
    }

    /**
     * 发起请求的方法（对apiService接口方法的封装，直接返回结果，没有[BaseBean]封装）
     * @param block ApiService定义的接口方法，直接返回结果,T表示实体数据，例如：User;User列表:MutableList<User>
     * @param stateLiveData 请求过程中结果通知的LiveData，T表示实体数据，例如：User;User列表:MutableList<User>
     */
    suspend fun <T> executeOtherResp(
        block: suspend () -> T,
        stateLiveData: StateLiveData<T>
    ) {
        stateLiveData.postValue(buildOtherBean(block))
    }

    companion object {

        /**
         * 封装带有code的一般形式的数据结果，例如:网络请求结果:[BaseBean]<[T]>
         * @param block ApiService定义的接口方法，返回结果为[BaseBean]<T>,T表示实体数据，例如：User;User列表:MutableList<User>
         */
        suspend fun <T> buildBaseBean(block: suspend () -> BaseBean<T>): BaseBean<T> {
            // Placeholder bean so the catch branch has an object to mark. When block returns,
            // result becomes the returned bean, so the LOADING state only stays on the
            // placeholder.
            var result = BaseBean<T>()
            try {
                result.dataState = DataState.STATE_LOADING
                result = block()
            } catch (e: Exception) {
                result.dataState = DataState.STATE_ERROR
                result.error = buildException(e)
                return result
            }
            try {
                // A separate try so that failures during classification, such as the system-time
                // update or event posting throwing, also end as ERROR with a converted exception,
                // instead of propagating.
                buildBaseByCode(result)
            } catch (e: Exception) {
                var dataState = DataState.STATE_ERROR
                result.dataState = dataState
                result.error = buildException(e)
                return result
            }
            return result
        }

        /**
         * 根据返回的状态码code对进行分类
         * @param bean T
         */
        fun <T> buildBaseByCode(bean: BaseBean<T>) {
            // Branch order matters: isSuccess is checked first, so a bean that reports success
            // never reaches the token check.
            when {
                //请求成功
                bean.isSuccess -> {
                    //判断数据源是否为空,根据不同数据类型封装不同状态
                    var dataState =
                        if (dataEmpty(bean)) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                    // Example: data = emptyList() gives STATE_EMPTY; data = a single object gives
                    // STATE_SUCCESS.
                    bean.dataState = dataState
                    //更新系统时间
                    GlobalUtil.getInstance().onGetSystemTime(bean.stime);
                }
                //TOKEN过期
                bean.tokenInvalid() -> {
                    // Only the state is set here; error stays unset. The message sent with the
                    // event is picked from msgZh or msgEn by StringUtil.getLanText.
                    var dataState = DataState.STATE_TOKEN_INVALID
                    bean.dataState = dataState
                    //token过期通知
                    LiveEventBus.get(UserEvent::class.java)
                        .post(
                            UserEvent(
                                "TokenInvalid",
                                StringUtil.getLanText(bean.msgZh, bean.msgEn)
                            )
                        )

                }
                else -> {
                    //请求失败
                    var dataState = DataState.STATE_FAILED
                    bean.dataState = dataState

                    // Keeps the server's code with the localized message so observers can tell
                    // failure kinds apart.
                    bean.error = CustomException(
                        StringUtil.getLanText(bean.msgZh, bean.msgEn),
                        bean.code
                    )
                }
            }
        }


        /**
         * 判断数据源是否为空：数据为null或为空列表
         * @param baseBean [BaseBean]数据结果
         * @return 判断结果结果
         */
        fun <T> dataEmpty(baseBean: BaseBean<T>): Boolean {
            // Null counts as empty, and so does an empty List. Any other value counts as present,
            // including a non-empty list or an empty map or string, because only List is checked.
            if (baseBean.data != null) {
                if (baseBean.data is List<*> && (baseBean.data as List<*>).isEmpty())
                    return true
                return false
            }
            return true
        }

        /**
         * 对异常进行转换
         * @param e Throwable
         * @return CustomException
         */
        fun buildException(e: Throwable): CustomException {
            // HttpException keeps its HTTP status and message. SocketTimeoutException is not a
            // subclass of SocketException, so it needs its own branch. Every exception type not
            // listed falls through to unKnowError.
            return when (e) {
                //已知异常
                is HttpException -> CustomException(e.message(), e.code())
                //网络异常
                is SocketException -> CustomException.netError()
                //网络异常
                is SocketTimeoutException -> CustomException.netError()
                //解析异常
                is JsonParseException, is JSONException, is ParseException -> {
                    CustomException.parseError()
                }
                //未知错误
                else -> CustomException.unKnowError()
            }
        }

        /**
         * 可以用于没有BaseBean封装的数据，根据try cache进行分类
         * @param block T
         * @return BaseBean<T>
         */
        suspend fun <T> buildOtherBean(block: suspend () -> T): BaseBean<T> {
            // The server code is not checked on this path: whatever block returns, even null,
            // becomes data with STATE_SUCCESS, and no empty check is made.
            val result: BaseBean<T> = BaseBean.buildSuccess()
            try {
                result.dataState = DataState.STATE_LOADING
                result.data = block()
                result.dataState = DataState.STATE_SUCCESS
            } catch (e: Exception) {
                result.dataState = DataState.STATE_ERROR
                result.error = buildException(e)
            }
            return result
        }


        private const val TAG = "BaseRepository"
    }

    /**
     * 发起请求的方法（对apiService接口方法的封装，返回结果的数据类型为[BaseBean]<T>，采用Flow的形式）
     * @param block ApiService定义的接口方法，返回结果为[BaseBean]<T>,T表示实体数据，例如：User;User列表:MutableList<User>
     * @param stateLiveData 请求过程中结果通知的LiveData，T表示实体数据，例如：User;User列表:MutableList<User>
     */
    suspend fun <T> executeReqWithFlow(
        block: suspend () -> BaseBean<T>,
        stateLiveData: StateLiveData<T>
    ) {

        // Shared by onStart, the flow body, catch and the collector. onStart posts this
        // placeholder; once the body runs, result points to the bean that block returned.
        var result = BaseBean<T>()


        // flowOn moves only this body to Dispatchers.IO. onStart, onEmpty, catch and the collector
        // run in the caller's context.
        flow<BaseBean<T>> {

            result = block()

            LogUtil.d("BaseRepository", "executeReqWithFlow: $result")
            buildBaseByCode(result);

            // Posted here after classification and again by the collector after the empty check,
            // so observers can receive the same bean twice.
            stateLiveData.postValue(result)

            emit(result)
        }.flowOn(Dispatchers.IO)
            .onStart {
                LogUtil.d("BaseRepository", "executeReqWithFlow:onStart")
                result.dataState = DataState.STATE_LOADING
                stateLiveData.postValue(result)
            }
            .onEmpty {
                // Runs only if the body finishes without emitting a value.
                LogUtil.d("BaseRepository", "executeReqWithFlow:onEmpty")
                result.dataState = DataState.STATE_EMPTY
                stateLiveData.postValue(result)
            }
            .catch { exception ->
                //请求异常，封装异常结果并通知
                var dataState = DataState.STATE_ERROR
                // If block threw, this marks the LOADING placeholder; if a later step threw, it
                // marks the bean block returned. Exceptions thrown inside the collector below are
                // not caught here.
                result.dataState = dataState
                result.error = buildException(exception)
                LogUtil.d("BaseRepository", "executeReqWithFlowError:$result")
                stateLiveData.postValue(result)
            }
            .collect(object : FlowCollector<BaseBean<T>> {

                // Re-derives the state: a successful bean whose data is null or an empty list
                // becomes STATE_EMPTY; any other bean keeps the state buildBaseByCode gave it.
                override suspend fun emit(value: BaseBean<T>) {
                    //判断数据源是否为空,根据不同数据类型封装不同状态
                    var dataState =
                        if (value.isSuccess && dataEmpty(value)) DataState.STATE_EMPTY else value.dataState
                    result.dataState = dataState
                    value.dataState = dataState
                    LogUtil.d("BaseRepository", "executeReqWithFlowCollector:$result")
                    stateLiveData.postValue(result)

                }

            })


    }

    /**
     * Only a successful bean is changed. Example: a success bean marked STATE_EMPTY because its
     * data was null gets the given data and STATE_SUCCESS. A failed or token-invalid bean is left
     * as it is.
     */
    protected fun <T> setDataOnSuccessForNull(
        baseBean: BaseBean<T>,
        data: T
    ) {
        val dataState: DataState
        if (baseBean.isSuccess) {
            baseBean.data = data
            dataState = DataState.STATE_SUCCESS
            baseBean.dataState = dataState
        }
    }

}

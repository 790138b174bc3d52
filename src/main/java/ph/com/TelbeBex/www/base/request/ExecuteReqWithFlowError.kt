/*
 * Handles a failed request: it logs the failure, marks the bean in the shared reference as
 * STATE_ERROR, stores the exception built by BaseRepository.buildException and posts that same
 * bean so observers see the error.
 */
package ph.com.TelbeBex.www.base.request

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.utils.LogUtil

internal suspend inline fun <T>executeReqWithFlowError(
    collector: FlowCollector<BaseBean<T>>,
    e: Throwable,
    bean: Ref.ObjectRef<BaseBean<T>>,
    stateLiveData: StateLiveData<T>
) {
    LogUtil.d("BaseRepository", "executeReqWithFlow:code  ${bean.element.code}")
    LogUtil.e(e)
    bean.element.dataState = DataState.STATE_ERROR
    bean.element.error = BaseRepository.buildException(e)
    stateLiveData.postValue(bean.element)
}

/*
 * Collector that ignores the bean it is handed and posts whatever bean the shared reference holds,
 * so changes made to that reference before emission are what observers see.
 */
package ph.com.TelbeBex.www.base.request

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.utils.LogUtil

internal class ExecuteReqWithFlowCollector<T>(
    private val stateLiveData: StateLiveData<T>,
    private val beanRef: Ref.ObjectRef<BaseBean<T>>
) : FlowCollector<BaseBean<T>> {


    override suspend fun emit(bean: BaseBean<T>) {
        LogUtil.d("BaseRepository", "executeReqWithFlow: collect")
        stateLiveData.postValue(beanRef.element)
    }
}

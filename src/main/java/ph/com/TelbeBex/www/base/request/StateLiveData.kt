/*
 * Observable holder whose values are BaseBean wrappers carrying request state.
 */
package ph.com.TelbeBex.www.base.request

import com.kunminx.architecture.domain.message.MutableResult
import ph.com.TelbeBex.www.base.model.BaseBean

open class StateLiveData<T> : MutableResult<BaseBean<T>>()

/*
 * Turns each posted BaseBean into calls to hooks, chosen by its dataState. onChanged records the
 * bean's request and may show a toast with the message or error text. It then calls the success,
 * empty, error, loading or token-invalid hooks and ends each call with onFinish. Subclasses
 * override the open hooks they need, and by default these do nothing.
 */
package ph.com.TelbeBex.www.base.request

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ToastUtil

open class StateObserver<T> : Observer<BaseBean<T>> {

    /**
     * Holds the request of the latest bean, so hooks can read which call produced the result.
     */
    var request: Any? = null

    override fun onChanged(bean: BaseBean<T>) {
        request = bean.request
        // A bean with no state is reported as a parse error, with no toast, and onFinish still
        // runs.
        if (null == bean.dataState) {
            onError(CustomException.parseError())
        } else {
            // Toasts are off by default. When they are on, success and empty show the server
            // message, while error and failed show the error's display text or the unknown-error
            // text.
            if (toastResultMsg()) {
                when (bean.dataState) {
                    DataState.STATE_SUCCESS,
                    DataState.STATE_EMPTY -> {
                        ToastUtil.showShort(bean.message)
                    }
                    DataState.STATE_ERROR,
                    DataState.STATE_FAILED -> {
                        //异常提示和部分错误提示封装在一起了
                        if (null == bean.error) {
                            ToastUtil.showShort(CustomException.unKnowError().displayMessage)
                        } else {
                            ToastUtil.showShort(bean.error!!.displayMessage)
                        }
                    }
                    else -> {}
                }
            }
            when (bean.dataState) {
                DataState.STATE_SUCCESS -> {
                    onBaseDataChange(bean)
                    // A success with null data goes to onDataEmpty, after onBaseDataChange has
                    // received the whole bean.
                    if (null == bean.data) {
                        onDataEmpty()
                    } else {
                        onDataChange(bean.data!!)
                    }
                }

                DataState.STATE_EMPTY -> {
                    onBaseDataChange(bean)
                    onDataEmpty()
                }
                DataState.STATE_ERROR,
                DataState.STATE_FAILED -> {
                    if (null == bean.error) {
                        onError(CustomException.unKnowError())
                    } else {
                        onError(bean.error!!)
                    }
                }
                DataState.STATE_LOADING -> {
                    onLoading()
                }
                DataState.STATE_TOKEN_INVALID -> {
                    // By default, a token-invalid state also posts a UserEvent with the bean's
                    // message on the event bus before onTokenInvalid runs.
                    if (tokenInvalidSendEvent()) {
                        LiveEventBus.get(UserEvent::class.java).post(UserEvent("TokenInvalid", bean.message))
                    }
                    onTokenInvalid()
                }
                else -> {}
            }
        }
        onFinish()
    }

    protected open fun onDataChange(data: T) {

    }

    protected open fun onBaseDataChange(bean: BaseBean<T>) {

    }

    protected open fun onError(e: CustomException) {

    }

    protected fun onLoading() {

    }

    protected open fun onDataEmpty() {

    }

    protected open fun onTokenInvalid() {

    }

    protected open fun onFinish() {

    }

    protected open fun toastResultMsg(): Boolean {
        return false
    }

    protected open fun tokenInvalidSendEvent(): Boolean {
        return true
    }
}

/*
 * A state LiveData that, after posting each response, passes its attached cart request to the
 * shared CartUtil for request types 1, 2, 5 and 6, first reporting the add key when a type 1
 * request succeeds.
 */
package ph.com.TelbeBex.www.business.main.cart

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.global.cart.CartUtil

class CartStateLiveData<T> : StateLiveData<T>() {

    var request: CartRequestBean? = null

    override fun postValue(bean: BaseBean<T>?) {
        super.postValue(bean)
        // With no request attached, only the value is posted.
        val r = request ?: return
        when (r.type) {
            1, 2, 5, 6 -> {
                if (r.type == 1 && bean != null && bean.isSuccess) {
                    r.addCartUtil?.let {
                        val idmdStr = r.addCartKey
                        if (idmdStr != null) {
                            it.onAdd(idmdStr)
                        }
                    }
                }

                CartUtil.instance.cartModify(r)
            }
        }
    }

}

/*
 * Sends cart operations to the server and reports their results through live data. Mall type 10
 * routes to the "Now" endpoints and 20 to the "Reserve" endpoints. Each mutating call builds a
 * CartRequestBean that describes the operation and stores it on the CartStateLiveData as its
 * request. It then wraps the API call in buildBaseBean, passes the result and the bean to
 * setDataOnSuccessForNull, and posts the result. Loading goes through executeResp instead, which
 * feeds a StateLiveData.
 */
package ph.com.TelbeBex.www.business.main.cart

import android.view.View
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.LogUtil

class CartRepo : BaseRepository() {
    /**
     * 获取购物车
     */
    suspend fun loadCart(mallType: Int, stateLiveData: StateLiveData<CartBean>) {
        // Delegates to the plain loadCart overload below, so the mall type routing lives in one
        // place.
        executeResp(block = { loadCart(mallType) }, stateLiveData = stateLiveData)
    }

    suspend fun loadCart(mallType: Int): BaseBean<CartBean> {
        // Any mall type other than 10 or 20 yields BaseBean.buildSuccess() without a network call.
        return when (mallType) {
            10 -> apiService.cartListNow()
            20 -> apiService.cartListReserve()
            else -> BaseBean.buildSuccess()
        }
    }

    /**
     * 获取预购列表
     */
    suspend fun loadCartReserve(stateLiveData: StateLiveData<CartBean>) {
        // Always hits the reserve endpoint, the same as loadCart with mall type 20.
        executeResp(block = { apiService.cartListReserve() }, stateLiveData = stateLiveData)
    }

    /**
     * 添加到购物车
     */
    suspend fun addCart(
        view: View? = null, mallType: Int, goodsId: Long, num: Int, type: Int, liveData: CartStateLiveData<Any>
    ) {
        cartControl(view, mallType, goodsId, num, type, liveData)
    }

    /**
     *从购物车移除
     */
    suspend fun removeCart(
        mallType: Int, goodsId: Long, num: Int, type: Int, liveData: CartStateLiveData<Any>
    ) {
        // Passes a null view, so no preAdd step runs. Whether the count goes down depends on the
        // num and type the caller supplies.
        cartControl(null, mallType, goodsId, num, type, liveData)
    }

    /**
     * 购物车数量控制
     */
    suspend fun cartControl(
        view: View? = null, mallType: Int, goodsId: Long, num: Int, type: Int, liveData: CartStateLiveData<Any>
    ) {
        val rb = CartRequestBean(goodsId, num, type)

        // The activity's addCartUtil gets a preAdd call only when a view is given and its context
        // resolves to a BaseActivity. The returned key and the util travel on the request bean.
        // Any exception here is logged, and the request still proceeds.
        if (view != null) {
            try {
                val activity = ContextUtil.getActivity(view.context)
                if (activity is BaseActivity<*>) {
                    val key = activity.addCartUtil.preAdd(view)
                    rb.addCartKey = key
                    rb.addCartUtil = activity.addCartUtil
                }
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
        rb.mallType = mallType
        rb.type = type
        // Set before the network call, so the request is already attached when the result is
        // posted.
        liveData.request = rb

        // An unknown mall type skips the network and posts a default BaseBean().
        val baseBean: BaseBean<Any> = when (mallType) {
            10 -> buildBaseBean {
                apiService.cartAddNow(
                    goodsId, num, type
                )
            }
            20 -> buildBaseBean {
                apiService.cartAddReserve(
                    goodsId, num, type
                )
            }
            else -> BaseBean()
        }
        setDataOnSuccessForNull(baseBean, rb)
        liveData.postValue(baseBean)
    }

    /**
     * 选择/反选(购物车)
     */
    suspend fun cartSelect(
        cartId: List<Long>, selected: Int, liveData: CartStateLiveData<Any>
    ) {
        // 请求类型: 3 选择, 4 反选
        val type: Int =
            if (selected == 1) 3
            else 4

        // Type 3 is used when selected is 1; any other value, such as 0 or 2, becomes 4.
        val rb = CartRequestBean(type)
        rb.data = cartId
        liveData.request = rb

        val baseBean: BaseBean<Any> = buildBaseBean {
            apiService.cartSelect(cartId, selected)
        }
        setDataOnSuccessForNull(baseBean, rb)
        liveData.postValue(baseBean)
    }

    /**
     * 删除购物车中的商品
     */
    suspend fun cartDel(cartIdList: List<Long>, liveData: CartStateLiveData<Any>) {
        // Request type 5 marks a deletion of the listed cart ids.
        val rb = CartRequestBean(5)
        rb.data = cartIdList
        liveData.request = rb

        val baseBean: BaseBean<Any> = buildBaseBean {
            apiService.cartDel(cartIdList)
        }
        setDataOnSuccessForNull(baseBean, rb)
        liveData.postValue(baseBean)
    }

    /**
     * 删除该商城中全部的商品
     */
    suspend fun cartDelAll(mallType: Int, liveData: CartStateLiveData<Any>) {
        val rb = CartRequestBean(6)
        // The recorded mall type is folded to 10 or 20, so 30 becomes 20. The API call below still
        // receives the raw mallType.
        rb.mallType =
            if (mallType == 10) 10
            else 20
        liveData.request = rb

        val baseBean: BaseBean<Any> = buildBaseBean {
            apiService.cartDelAll(mallType)
        }
        setDataOnSuccessForNull(baseBean, rb)
        liveData.postValue(baseBean)
    }

    /**
     * 选择/反选该商城全部的商品
     */
    suspend fun cartSelectAll(mallType: Int, selected: Int, liveData: CartStateLiveData<Any>) {
        // As in cartDelAll, only the recorded value is folded. cartSelectAll is sent the raw
        // mallType and selected.
        val realMallType =
            if (mallType == 10) 10
            else 20

        // 请求类型: 7 全选, 8 全部反选
        val type: Int =
            if (selected == 1) 7
            else 8
        val rb = CartRequestBean(type)
        rb.mallType = realMallType
        liveData.request = rb

        val baseBean: BaseBean<Any> = buildBaseBean {
            apiService.cartSelectAll(mallType, selected)
        }
        setDataOnSuccessForNull(baseBean, rb)
        liveData.postValue(baseBean)
    }
}

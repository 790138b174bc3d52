/*
 * Keeps one shared copy of the cart count data and republishes it as LiveData for screens. A fetch
 * goes through the view model into its StateLiveData, and the observer registered at construction
 * stores the result, then posts both totals and a change flag. Screens observe by mall type and
 * read per-item counts with goodsNum.
 */
package ph.com.TelbeBex.www.business.global.cart

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.main.cart.CartRequestBean

/**
 * 购物车 修改 / 查询
 * 购物车提供个每个商品显示当前数量和总数
 * 方便购物车 提供
 *
 * mallType: 10 = 现货商城, 20 = 预定商城
 */
class CartUtil private constructor() {
    /**
     * The holder object creates the single instance on first access.
     */
    private object Inner {
        val inner = CartUtil()
    }
    companion object {
        val instance: CartUtil = Inner.inner

        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    // 购物车信息
    var cartNumBean: CartNumBean? = null
    private val viewModel = CartUtilViewModel()

    init {
        // This observer is registered once and has no lifecycle owner, so this class never removes
        // it.
        listenObserver()
    }
    fun listenObserver() {
        viewModel.numLiveData.observeForever(object : StateObserver<CartNumBean>() {
            override fun onDataChange(data: CartNumBean) {
                this@CartUtil.cartNumBean = data;
                postCartNum()
            }
        })
    }
    suspend fun loadCart() {
        viewModel.loadCartNumMap()
    }

    fun cartInfo() {
        GlobalScope.launch {
            viewModel.loadCartNumMap()
        }
    }

    /**
     * mallType is unused here, so any change refetches the whole count map for both carts.
     */
    fun cartModify(mallType: Int){
        cartInfo()
    }
    fun cartModify(bean : CartRequestBean){
        cartModify(bean.mallType)
    }
    /**
     * Returns null when no data is loaded, for mall types other than 10 and 20, or when that
     * cart's bean is missing.
     */
    private fun cartMap(mallType: Int): MutableMap<String, Int>? {
        cartNumBean?.let {
            return when(mallType){
                10 ->{
                    it.nowCartNum?.numMap
                }
                20 ->{
                    it.reserveCartNum?.numMap
                }
                else -> {null}
            }
        }
        return null
    }
    /// 更新
    fun  postCartNum() {
        // postValue allows calls from the background coroutine; values posted before the main
        // thread runs may be merged, so observers may see only the latest.
        cartNowNumLiveData.postValue(cartNum(10))
        cartReserveNumLiveData.postValue(cartNum(20))
        cartMapLiveData.postValue(true)
    }
    var cartNowNumLiveData  = MutableLiveData<Int>()
    var cartReserveNumLiveData  = MutableLiveData<Int>()
    var cartMapLiveData  = MutableLiveData<Boolean>()
    /**
     * Any other mall type registers nothing.
     */
    fun observerCartNum(mallType: Int,
                        owner: LifecycleOwner, observer: Observer<Int>){
        when(mallType){
            10 ->{
                cartNowNumLiveData.observe(owner,observer)
            }
            20 ->{
                cartReserveNumLiveData.observe(owner,observer)
            }
        }
    }
    fun observerCartChange(owner: LifecycleOwner,observer: Observer<Boolean>){
        cartMapLiveData.observe(owner,observer)
    }
    fun  cartNum(mallType: Int): Int {
        cartNumBean?.let {
            return when(mallType){
                10 ->{
                    it.nowCartNum?.totalNum?: 0
                }
                20 ->{
                    it.reserveCartNum?.totalNum?:0
                }
                else -> {0}
            }
        }
        return 0
    }

    fun  goodsNum(mallType: Int,id : Long): Int {
        // Map keys are strings, so the Long id is converted; a missing entry counts as 0.
        return cartMap(mallType)?.get(id.toString())?:0
    }

    fun logout(){
        // With the data cleared, both totals post as 0 and goodsNum returns 0.
        cartNumBean = null
        postCartNum()
    }
}

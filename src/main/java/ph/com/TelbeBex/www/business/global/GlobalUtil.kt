/*
 * Singleton that holds app-wide state: app info, the city list, coupon lists, order counts and a
 * server-based clock. The constructor registers permanent observers on GlobalViewModel's live
 * data, and those observers copy each result into the fields here. loadAllInfo starts the loads as
 * concurrent coroutines in GlobalScope. User events from LiveEventBus trigger reloads, or clearing
 * on logout. Network setup and loading run only after privacy consent, either in init or later in
 * setAllowPrivacy.
 */
package ph.com.TelbeBex.www.business.global

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.FreshContext
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.business.user.UserDataBean
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.business.user.UserOrderBean
import ph.com.TelbeBex.www.network.RetrofitManager
import ph.com.TelbeBex.www.network.socket.SocketUtil
import ph.com.TelbeBex.www.utils.GsonUtil
import ph.com.TelbeBex.www.utils.NetUtil
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * @Description: 全局信息工具类
 */
class GlobalUtil private constructor() {
    /**
     * True once consent is known. It is the negation of the stored splash-privacy flag.
     */
    private var allowPrivacy = false

    var cityList: List<CityBean>? = null

    val viewModel: GlobalViewModel

    var couponTypeList: List<CouponBean>? = null
    var userCouponList: List<CouponBean>? = null

    var userOrderBean: UserOrderBean? = null

    /**
     * One-shot callback. The next LoginEvent calls it with true and then clears it.
     */
    private var loginListener: Consumer<Boolean>? = null


    /**
     * 切换城市后为true，appinfo加载后为false
     */
    var cityLiveData: MutableLiveData<Boolean>

    var appInfoLiveData: MutableLiveData<Boolean>
    /**
     * Server time anchor, paired with the elapsedRealtime value recorded when it arrived.
     * currentTime extrapolates from this pair.
     */
    private var systemTime = 0L
    private var elapsedTime = 0L
    var appInfoBean: AppInfoBean? = null

    /**
     * MMKV is initialized first so stored config can be read later. viewModel must exist before
     * listenObserve attaches observers to its live data.
     */
    init {
        MMKV.initialize(FreshContext.getContext())
        LiveEventBus.get(UserEvent::class.java).observeForever {
            userEvent(it)
        }
        viewModel = GlobalViewModel()
        listenObserve()
        cityLiveData = MutableLiveData()
        appInfoLiveData = MutableLiveData()
    }

    fun init() {
        // getSplashPrivacy returning true means consent is still pending. In that case
        // afterAllowPrivacy waits for setAllowPrivacy. The SVGA parser is set up either way.
        allowPrivacy = !ConfigDeviceUtil.getSplashPrivacy()
        if (allowPrivacy) {
            afterAllowPrivacy()
        }
        SVGAParser.shareParser().init(FreshContext.getContext())
        SVGALogger.setLogEnabled(false)
    }

    fun allowPrivacy() = allowPrivacy
    fun setAllowPrivacy() {
        allowPrivacy = true
        // Persists consent so that later launches take the direct path in init.
        ConfigDeviceUtil.setNoSplashPrivacy()
        afterAllowPrivacy()
    }

    private fun afterAllowPrivacy() {
        CartUtil.getInstance()//初始化购物车
        RetrofitManager.getInstance().initPid()
        NetUtil.getInstance().init()
        // When the connection comes back, a reload runs only if app info or the city list is still
        // missing, for example after a first load that failed while offline.
        NetUtil.getInstance().addListener { isAvailable, _ ->
            if (isAvailable) {
                if (appInfoBean == null || cityList == null) {
                    loadAllInfo()
                }
            }
        }
        loadAllInfo()
    }

    //判断当前是否有城市列表
    fun hasCityList() = cityList?.isNotEmpty() ?: false

    fun getOderNum() = userOrderBean

    /**
     * App info is always requested. The city list is requested only while null. Coupon lists are
     * requested only when logged in and still null. User info and cart are requested on every call
     * while logged in. launch returns at once, so the socket login below does not wait for any
     * task.
     */
    fun loadAllInfo() {
        GlobalScope.launch {
            val deferredList = mutableListOf<Deferred<Unit>>()
            deferredList.add(async(block = GlobalUtilLoadAppInfoTask(this@GlobalUtil)))
            if (cityList == null) {
                deferredList.add(async(block = GlobalUtilLoadCityListTask(this@GlobalUtil)))
            }
            if (UserUtil.getInstance().isLogin()) {
                if (couponTypeList == null) {
                    deferredList.add(async(block = GlobalUtilLoadCouponTypeListTask(this@GlobalUtil)))
                }
                if (userCouponList == null) {
                    deferredList.add(async(block = GlobalUtilLoadUserCouponListTask(this@GlobalUtil)))
                }
                deferredList.add(async(block = GlobalUtilLoadUserInfoTask(this@GlobalUtil)))
                deferredList.add(async(block = GlobalUtilLoadCartTask()))
            }
            // awaitAll throws on the first failed task instead of waiting for the rest.
            deferredList.awaitAll()
        }
        if (UserUtil.getInstance().isLogin()) {
            SocketUtil.instance.onLogin()
        }
    }

    private fun listenObserve() {
        viewModel.userLiveData.observeForever(object : StateObserver<UserDataBean>() {
            override fun onDataChange(data: UserDataBean) {
                if (data.userInfo != null) {
                    UserUtil.getInstance().update(data.userInfo!!)
                }
                if (data.orderNum != null) {
                    userOrderBean = data.orderNum
                    LiveEventBus.get(UserEvent::class.java)
                        .post(UserEvent("OrderNumChange"))
                }

            }
        })

        viewModel.appInfoLiveData.observeForever(object : StateObserver<AppInfoBean>() {
            override fun onDataChange(data: AppInfoBean) {
                appInfoBean = data
                // Per the field's doc, a fresh app info load resets cityLiveData to false.
                cityLiveData.postValue(false)
                appInfoLiveData.postValue(true)
            }
        })

        viewModel.cityLiveData.observeForever(object : StateObserver<List<CityBean>>() {
            override fun onDataChange(data: List<CityBean>) {
                cityList = data
            }
        })

        viewModel.couponTypeLiveData.observeForever(object : StateObserver<List<CouponBean>>() {
            override fun onDataChange(data: List<CouponBean>) {
                couponTypeList = data

            }

            // An empty list, rather than null, marks the list as loaded, so loadAllInfo will not
            // request it again.
            override fun onDataEmpty() {
                couponTypeList = ArrayList()
            }
        })

        viewModel.userCouponLiveData.observeForever(object : StateObserver<List<CouponBean>>() {
            override fun onDataChange(data: List<CouponBean>) {
                userCouponList = data
            }

            override fun onDataEmpty() {
                userCouponList = ArrayList()
            }
        })
    }

    /**
     * The default argument is evaluated on each call, so requests carry the server-corrected time.
     */
    suspend fun loadAppInfo(requestTime: Long = currentTime()) {
        viewModel.loadAppInfo(requestTime)
    }

    suspend fun loadCityList() {
        viewModel.loadCityList()
    }

    suspend fun loadCouponTypeList() {
        viewModel.loadCouponTypeList()
    }

    suspend fun loadUserCouponList() {
        viewModel.loadUserCouponList()
    }

    /**
     * With app info present, the default city is changed in place and true is posted. Without it,
     * everything is reloaded.
     */
    fun updateCity(cityBean: CityBean) {
        appInfoBean?.run {
            defCity = cityBean
            cityLiveData.postValue(true)
        } ?: loadAllInfo()
    }

    /**
     * Example: server time 1,000,000 arrives when elapsedRealtime is 5,000. Later, with
     * elapsedRealtime at 8,000, the result is 1,003,000. Before any server time arrives, the
     * device clock is used.
     */
    fun currentTime() =
        if (systemTime > 0) {
            systemTime + (SystemClock.elapsedRealtime() - elapsedTime)
        } else {
            System.currentTimeMillis()
        }

    fun onGetSystemTime(systemTime: Long) {
        // Non-positive values are ignored, so the last good anchor is kept.
        if (systemTime > 0) {
            this.systemTime = systemTime
            this.elapsedTime = SystemClock.elapsedRealtime()
        }
    }

    fun getUserInfo() {
        GlobalScope.launch { loadUserInfo() }
    }

    suspend fun loadUserInfo() {
        viewModel.loadUserInfo()
    }

    fun setLoginListener(loginListener: Consumer<Boolean>?) {
        this.loginListener = loginListener
    }

    /**
     * Tags are matched as exact strings. Unknown tags are ignored.
     */
    private fun userEvent(userEvent: UserEvent) {
        when (userEvent.tag) {
            "BindPhone",
            "EditUserInfo",
            "IncomeCashOut" -> {
                getUserInfo()
            }
            "LoginEvent" -> {
                loginListener?.run {
                    accept(true)
                    loginListener = null
                }
                loadAllInfo()
            }
            "LogoutEvent" -> {
                //清空相关内容
                UserUtil.deleteAll(true)
                // Resetting to null makes the next loadAllInfo refetch these after a later login.
                // The reload below then requests only what the logged-out branch covers, provided
                // UserUtil no longer reports a login.
                couponTypeList = null
                userCouponList = null
                userOrderBean = null
                CartUtil.getInstance().logout()
                loadAllInfo()
                SocketUtil.instance.onLogout()
            }
            "OrderSubmit" -> {
                getUserInfo()
                // Nulling the lists first leaves them null until each reload answers. The two
                // loads run one after the other within this coroutine.
                GlobalScope.launch {
                    couponTypeList = null
                    userCouponList = null
                    loadCouponTypeList()
                    loadUserCouponList()
                }
            }
            "TokenInvalid" -> {
                // Re-posting as LogoutEvent sends invalid tokens through the same logout path
                // above.
                LiveEventBus.get(UserEvent::class.java)
                    .post(UserEvent("LogoutEvent"))
            }
        }

    }

    fun postLoginMsg(bean: UserBean) {
        LiveEventBus.get(UserEvent::class.java)
            .post(UserEvent("LoginEvent", bean))
    }

    fun postOrderChangeMsg(orderId: Long) {
        getUserInfo()
        CartUtil.getInstance().cartInfo()
        // Posts on the channel keyed by this string, not on the UserEvent class channel observed
        // in the constructor, so userEvent does not receive it.
        LiveEventBus.get<UserEvent>("OrderStatusChange")
            .post(UserEvent("OrderStatusChange", orderId))
    }

    fun bindDevice(userId: Long?, regId: String) {
        viewModel.bindDevice(userId, regId)
    }

    /**
     * The holder object creates the single GlobalUtil when it is first touched, through JVM class
     * initialization.
     */
    private object Inner {
        val inner = GlobalUtil()
    }

    companion object {
        val instance: GlobalUtil = Inner.inner

        @JvmName("instanceOf")
        fun getInstance() = instance

        @JvmStatic
        fun onInit() = instance.init()

        @JvmStatic
        fun isAllowPrivacy() = instance.allowPrivacy()

        @JvmStatic
        fun setIsAllowPrivacy() = instance.setAllowPrivacy()

        @JvmStatic
        fun getServiceUrl(appInfoBean: AppInfoBean?): String? {
            // Returns null when app info, its config map or the key is missing.
            return appInfoBean?.configMap?.get("customer_serve_chat_link")
        }

        /**
         * The URL is returned unchanged when the user is logged out, and null when no link is
         * configured. When logged in, user fields are serialized to JSON and appended as the
         * customer parameter.
         */
        @JvmStatic
        fun buildServiceUrl(appInfoBean: AppInfoBean?): String? {
            var serviceUrl = getServiceUrl(appInfoBean)
            if (!TextUtils.isEmpty(serviceUrl)) {
                val bean = UserUtil.getInstance().bean
                if (UserUtil.getInstance().isLogin() && bean != null) {
                    val map = HashMap<String, Any?>()
                    map["名称"] = bean.userNick
                    map["手机"] = bean.userPhone
                    map["uid"] = bean.id
                    map["head"] = bean.userAvatar
                    map["来源"] = "Android"
                    val userInfo = GsonUtil.objectToString(map)
                    val query = Uri.parse(serviceUrl).query
                    // The joining character depends on the URL's ending. "chat?" or "chat?a=1&"
                    // get "customer=" appended directly. "chat" with no query becomes
                    // "chat?customer=…". "chat?a=1" becomes "chat?a=1&customer=…".
                    serviceUrl = if (serviceUrl!!.endsWith("?")
                        || serviceUrl.endsWith("&")
                    ) {
                        serviceUrl + "customer=" + userInfo
                    } else if (TextUtils.isEmpty(query)) {
                        "$serviceUrl?customer=$userInfo"
                    } else {
                        "$serviceUrl&customer=$userInfo"
                    }
                }
                return serviceUrl
            }
            return null
        }

        /**
         * Uses whatever app info is currently loaded, so the result is null until app info
         * arrives.
         */
        @JvmStatic
        fun buildServiceUrl() =
            buildServiceUrl(instance.appInfoBean)

    }
}

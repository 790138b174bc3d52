package ph.com.TelbeBex.www.utils.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil

import androidx.core.util.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.base.ActivityStack
import ph.com.TelbeBex.www.base.model.BaseRouterParamBean
import ph.com.TelbeBex.www.business.address.AddressAddActivity
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.category.now.CategoryNowActivity
import ph.com.TelbeBex.www.business.category.reserve.ReserveActivity
import ph.com.TelbeBex.www.business.category.reserve.ReserveCartActivity
import ph.com.TelbeBex.www.business.category.second.CategorySecondActivity
import ph.com.TelbeBex.www.business.category.vitamin.VitaminActivity
import ph.com.TelbeBex.www.business.coupon.goods.CouponsGoodsActivity
import ph.com.TelbeBex.www.business.coupon.info.CouponInfoActivity
import ph.com.TelbeBex.www.business.express.ExpressActivity
import ph.com.TelbeBex.www.business.express.order.detail.ExpressOrderDetailActivity
import ph.com.TelbeBex.www.business.express.send.ExpressSendItemBean
import ph.com.TelbeBex.www.business.express.send.add.ExpressSendAddActivity
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.goods.GoodsDetailActivity
import ph.com.TelbeBex.www.business.login.LoginActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.main.cart.NowCartActivity
import ph.com.TelbeBex.www.business.module.flash.FlashSaleActivity
import ph.com.TelbeBex.www.business.module.group.GroupHallActivity
import ph.com.TelbeBex.www.business.module.group.GroupPurchasingActivity
import ph.com.TelbeBex.www.business.module.special.SpecialOfferActivity
import ph.com.TelbeBex.www.business.order.OrderActivity
import ph.com.TelbeBex.www.business.order.complaint.OrderComplaintActivity
import ph.com.TelbeBex.www.business.order.detail.OrderDetailActivity
import ph.com.TelbeBex.www.business.order.detail.OrderDetailBean
import ph.com.TelbeBex.www.business.order.detail.OrderDetailGroupUserActivity
import ph.com.TelbeBex.www.business.order.rider.OrderRiderActivity
import ph.com.TelbeBex.www.business.order.services.OrderAfterSalesServiceActivity
import ph.com.TelbeBex.www.business.order.submit.SubmitOrderActivity
import ph.com.TelbeBex.www.business.pay.pwd.PayPasswordActivity
import ph.com.TelbeBex.www.business.router.RouterUtil
import ph.com.TelbeBex.www.business.webview.HtmlActivity
import ph.com.TelbeBex.www.business.webview.WebViewActivity
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.ThreadUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

object NavigatorUtil {

    /**
     * Returns a hard-coded package id, not context.packageName; openMarket(context) uses it to
     * build the store link.
     */
    fun getPackageName(): String {
        return "ph.com.TelbeBex.www"
    }

    fun openActionUri(uri: Uri?, context: Context) {
        context.startActivity(buildActionUri().setData(uri))
    }

    /**
     * Shared base for implicit view intents; FLAG_ACTIVITY_NEW_TASK lets callers start them from a
     * non-activity context such as the application.
     */
    fun buildActionUri(): Intent {
        return Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Each vararg flag is OR-ed into the intent; with no flags the screen starts with default
     * launch behaviour.
     */
    fun openActivity(context: Context, activity: Class<*>, vararg flags: Int) {
        val intent = Intent(context, activity)
        flags.forEach { flag ->
            intent.addFlags(flag)
        }
        context.startActivity(intent)
    }

    /**
     * Both titles are always stored, even when null, so the receiver finds the keys present with
     * null values rather than absent.
     */
    fun buildIntentTitle(context: Context, activity: Class<*>, titleZh: String?, titleEn: String?): Intent {
        val intent = Intent(context, activity)
        intent.putExtra("extra_title_zh", titleZh)
        intent.putExtra("extra_title_en", titleEn)
        return intent
    }

    fun openActivity(context: Context, activity: Class<*>, titleZh: String?, titleEn: String?) {
        context.startActivity(buildIntentTitle(context, activity, titleZh, titleEn))
    }

    fun openMain(context: Context, index: Int = -1) {
        context.startActivity(buildMain(context, index))
    }

    /**
     * index defaults to -1. CLEAR_TOP with SINGLE_TOP means that if MainActivity is already in the
     * task, the activities above it are finished and the existing instance gets this intent
     * through onNewIntent instead of a new instance being created.
     */
    fun buildMain(context: Context, index: Int = -1): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("extra_index", index)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    /**
     * When logged in, the listener gets true at once and nothing is launched; a null listener then
     * makes this a no-op. Otherwise the listener is handed to GlobalUtil before LoginActivity
     * starts with extra_boolean set to true.
     */
    fun checkLogin(context: Context, listener: Consumer<Boolean>?) {
        if (UserUtil.getInstance().isLogin) {
            listener?.accept(true)
        } else {
            GlobalUtil.getInstance().setLoginListener(listener)
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("extra_boolean", true)
            context.startActivity(intent)
        }
    }

    /**
     * Returns the current login state. When logged out it opens LoginActivity unless ActivityStack
     * reports that the login screen is already on top, so repeated calls do not stack a second
     * login screen.
     */
    fun checkLogin(context: Context): Boolean {
        if (!UserUtil.getInstance().isLogin) {
            if (!ActivityStack.getInstance().topIsLoginActivity()) {
                openActivity(context, LoginActivity::class.java)
            }
            return false
        }
        return true
    }

    /**
     * Uses ActivityStack's top activity as the context for the check above.
     */
    fun checkLogin(): Boolean {
        val context = ActivityStack.getInstance().topActivity
        return checkLogin(context)
    }

    /**
     * The trailing lambda is the Consumer<Boolean>. Its Boolean argument is ignored, so the pay
     * password screen opens every time the listener is invoked, and immediately when already
     * logged in.
     */
    fun openPayPwd(context: Context) {
        checkLogin(context) {
            openActivity(context, PayPasswordActivity::class.java)
        }
    }

    fun openGoodsDetail(context: Context, id: Long) {
        val intent = Intent(context, GoodsDetailActivity::class.java)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openAddressEdit(context: Context, bean: AddressBean) {
        val intent = Intent(context, AddressAddActivity::class.java)
        intent.putExtra("extra_data", bean)
        context.startActivity(intent)
    }

    /**
     * SubmitOrderActivity is shared by several flows and told apart by extra_type: here mallType
     * with a LongArray in extra_data, 30 with a single Long in openVitaminSubmit, and 40 in
     * openGroupSubmit.
     */
    fun openSubmitOrder(context: Context, mallType: Int, list: LongArray) {
        val intent = Intent(context, SubmitOrderActivity::class.java)
        intent.putExtra("extra_type", mallType)
        intent.putExtra("extra_data", list)
        context.startActivity(intent)
    }

    fun openOrderList(context: Context, position: Int) {
        val intent = Intent(context, OrderActivity::class.java)
        intent.putExtra("extra_index", position)
        context.startActivity(intent)
    }

    /**
     * submit defaults to false and travels as extra_boolean.
     */
    fun openOrderDetail(context: Context, orderId: Long, submit: Boolean = false) {
        val intent = Intent(context, OrderDetailActivity::class.java)
        intent.putExtra("extra_id", orderId)
        intent.putExtra("extra_boolean", submit)
        context.startActivity(intent)
    }

    /**
     * Splits the order bean into three extras: id, riderSite and storeInfo.
     */
    fun openOrderRider(context: Context, orderBean: OrderDetailBean) {
        val intent = Intent(context, OrderRiderActivity::class.java)
        intent.putExtra("extra_id", orderBean.id)
        intent.putExtra("extra_data", orderBean.riderSite)
        intent.putExtra("extra_data1", orderBean.storeInfo)
        context.startActivity(intent)
    }

    fun openOrderComplaint(context: Context, orderId: Long) {
        val intent = Intent(context, OrderComplaintActivity::class.java)
        intent.putExtra("extra_id", orderId)
        context.startActivity(intent)
    }

    fun openAfterSalesService(context: Context, orderId: Long) {
        val intent = Intent(context, OrderAfterSalesServiceActivity::class.java)
        intent.putExtra("extra_id", orderId)
        context.startActivity(intent)
    }

    /**
     * Overload picked by argument type: an Int type opens HtmlActivity, while the String overload
     * below opens WebViewActivity with a URL.
     */
    fun openWebView(context: Context, type: Int) {
        val intent = Intent(context, HtmlActivity::class.java)
        intent.putExtra("extra_type", type)
        context.startActivity(intent)
    }

    fun openWebView(context: Context, url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra_url", url)
        context.startActivity(intent)
    }

    /**
     * Only mall types 10 and 20 are mapped; any other value returns without starting anything.
     */
    fun openCart(context: Context, mallType: Int) {
        when (mallType) {
            10 -> openNowCart(context)
            20 -> openReserveCart(context)
        }
    }

    fun openNowCart(context: Context) {
        context.startActivity(Intent(context, NowCartActivity::class.java))
    }

    fun openFlashSale(context: Context, id: Long, titleZh: String?, titleEn: String?) {
        val intent = buildIntentTitle(context, FlashSaleActivity::class.java, titleZh, titleEn)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openSpecialOffer(context: Context, id: Long, titleZh: String?, titleEn: String?) {
        val intent = buildIntentTitle(context, SpecialOfferActivity::class.java, titleZh, titleEn)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openReserve(context: Context, id: Long, titleZh: String?, titleEn: String?) {
        val intent = buildIntentTitle(context, ReserveActivity::class.java, titleZh, titleEn)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openReserveCart(context: Context) {
        context.startActivity(Intent(context, ReserveCartActivity::class.java))
    }

    fun openCategoryNow(context: Context, id: Long, titleZh: String?, titleEn: String?) {
        val intent = buildIntentTitle(context, CategoryNowActivity::class.java, titleZh, titleEn)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openCategorySecond(context: Context, id: Long, titleZh: String?, titleEn: String?) {
        val intent = buildIntentTitle(context, CategorySecondActivity::class.java, titleZh, titleEn)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openVitamin(context: Context) {
        val intent = Intent(context, VitaminActivity::class.java)
        context.startActivity(intent)
    }

    fun openVitaminSubmit(context: Context, id: Long) {
        val intent = Intent(context, SubmitOrderActivity::class.java)
        intent.putExtra("extra_type", 30)
        intent.putExtra("extra_data", id)
        context.startActivity(intent)
    }

    fun openRouter(context: Context, bean: BaseRouterParamBean) {
        openRouter(context, buildRouterParams(bean.params))
    }

    fun openRouter(context: Context, params: Map<String, String>?) {
        openRouter(context, buildRouterParams(params))
    }

    /**
     * Skips entries whose key or value is empty and joins the rest with "&" in the map's iteration
     * order, with keys and values appended as they are. For example,
     * {"type":"goods","id":"5","x":""} gives "type=goods&id=5", and a null or empty map gives "".
     */
    private fun buildRouterParams(params: Map<String, String>?): String {
        val builder = StringBuilder()
        if (!params.isNullOrEmpty()) {
            for ((key, value) in params) {
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue
                if (builder.isNotEmpty()) builder.append("&")
                builder.append(key).append("=").append(value)
            }
        }
        return builder.toString()
    }

    fun openRouter(context: Context, params: String) {
        val intent = buildActionUri()
        if (TextUtils.isEmpty(params)) {
            intent.data = Uri.parse("sofresh://")
        } else if (params.startsWith("sofresh://")) {
            intent.data = Uri.parse(params)
        } else {
            intent.data = Uri.parse("sofresh://?$params")
        }
        // App not in the foreground: flag the router as opening and start a main-thread follow-up
        if (!ContextUtil.appIsInTop(context)) {
            ActivityStack.routerOpening(true)
            // Dispatchers.Main posts the task to the main looper, so when this runs on the main
            // thread the task executes after the startActivity below.
            GlobalScope.launch(Dispatchers.Main, block = NavigatorUtilOpenRouterTask(context, intent))
        }
        // The intent is started in both cases; the branch above only adds the flag and the
        // follow-up task.
        context.startActivity(intent)
    }

    /**
     * From Android 10 the clipboard is readable only by the foreground app with focus, so the read
     * waits 1000 ms and runs only if ActivityStack.isTop holds by then. Older versions read at
     * once.
     */
    fun appShow(context: Context, noBusiness: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtil.runOnUIThreadDelay({
                if (ActivityStack.getInstance().isTop) {
                    getGroupClip(context, noBusiness)
                }
            }, 1000)
        } else {
            getGroupClip(context, noBusiness)
        }
    }

    /**
     * Clipboard text is trimmed, must be an http or https URL (URLUtil.isNetworkUrl), and its host
     * must equal "share.shop.example" exactly; anything else is ignored.
     */
    private fun getGroupClip(context: Context, noBusiness: Boolean) {
        val info = CopyUtil.readFromClip(context)?.trim()?.toString()
        if (!info.isNullOrEmpty()) {
            if (URLUtil.isNetworkUrl(info)) {
                if ("share.shop.example" == Uri.parse(info).host) {
                    // Every '#' is removed before parsing, so text after a fragment marker stays
                    // in the string passed to StringUtil.getUrlParams.
                    val url = info.replace("#", "")
                    val params = StringUtil.getUrlParams(url)
                    // Copies teamId into the "data" key. A missing teamId yields "", which
                    // buildRouterParams then drops, so no data parameter is sent.
                    params["data"] = params["teamId"] ?: ""
                    // With noBusiness the router intent is only built and stored in
                    // RouterUtil.startIntent for later use; otherwise openRouter(Map) launches it
                    // now through the same buildRouterParams step.
                    if (noBusiness) {
                        RouterUtil.startIntent = RouterUtil.buildBusinessIntent(context, Uri.parse("sofresh://?${buildRouterParams(params)}"))
                    } else {
                        openRouter(context, params)
                    }
                }
            }
        }
    }

    /**
     * CATEGORY_BROWSABLE limits the match to activities that accept browsable links. Any exception
     * from startActivity, such as no app handling the URL, is logged and reported as false.
     */
    fun openBrowser(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            LogUtil.e(e)
            false
        }
    }

    fun openMarket(context: Context): Boolean {
        return openMarket(context, getPackageName())
    }

    fun openMarket(context: Context, packageName: String): Boolean {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            LogUtil.e(e)
            false
        }
    }

    fun openExpress(context: Context, titleZh: String?, titleEn: String?) {
        context.startActivity(buildIntentTitle(context, ExpressActivity::class.java, titleZh, titleEn))
    }

    /**
     * Returns the intent without starting it. The bean is added as extra_data only when it is
     * non-null, while isAirWay and bizId are always set.
     */
    fun buildExpressAdd(context: Context, isAirWay: Boolean, bizId: Long, bean: ExpressSendItemBean? = null): Intent {
        val intent = Intent(context, ExpressSendAddActivity::class.java)
        intent.putExtra("extra_boolean", isAirWay)
        intent.putExtra("extra_id", bizId)
        bean?.apply {
            intent.putExtra("extra_data", bean)
        }
        return intent
    }

    fun openExpressOrderDetail(context: Context, orderId: Long) {
        val intent = Intent(context, ExpressOrderDetailActivity::class.java)
        intent.putExtra("extra_id", orderId)
        context.startActivity(intent)
    }

    fun openGroup(context: Context, id: Long, titleZh: String?, titleEn: String?) {
        val intent = buildIntentTitle(context, GroupPurchasingActivity::class.java, titleZh, titleEn)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openGroupHall(context: Context) {
        openActivity(context, GroupHallActivity::class.java)
    }

    /**
     * A null pinId or teamId leaves its extra out entirely instead of storing null, so the
     * receiver sees the key missing.
     */
    fun openGroupSubmit(context: Context, pinId: Long?, teamId: Long?) {
        val intent = Intent(context, SubmitOrderActivity::class.java)
        intent.putExtra("extra_type", 40)
        pinId?.apply {
            intent.putExtra("extra_id", pinId)
        }
        teamId?.apply {
            intent.putExtra("extra_id1", teamId)
        }
        context.startActivity(intent)
    }

    fun openOrderGroupUser(context: Context, orderId: Long) {
        val intent = Intent(context, OrderDetailGroupUserActivity::class.java)
        intent.putExtra("extra_id", orderId)
        context.startActivity(intent)
    }

    fun openCouponInfo(context: Context, id: Long) {
        val intent = Intent(context, CouponInfoActivity::class.java)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    fun openCouponGoods(context: Context, id: Long) {
        val intent = Intent(context, CouponsGoodsActivity::class.java)
        intent.putExtra("extra_id", id)
        context.startActivity(intent)
    }

    /**
     * O and later use the notification settings action with the platform's APP_PACKAGE extra key.
     * Lollipop to N use the same action with "app_package" and "app_uid" extras. Older versions
     * fall back to the app details screen via a package: URI. startActivity is not wrapped here,
     * so its exceptions reach the caller.
     */
    fun openNotificationSetting(context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
        }
        context.startActivity(intent)
    }

}

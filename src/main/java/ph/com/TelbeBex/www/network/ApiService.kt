/*
 * Declares, as suspend functions, the HTTP calls the app makes to its backend, covering account,
 * home feed, cart, address, category, coupon, order, express, recharge, income, feedback and
 * search requests. Retrofit builds the implementation from the annotations, so each method only
 * describes a request: a path relative to the base URL, query parameters, form fields or a
 * multipart part. Every method is a suspend function and must be called from a coroutine. Apart
 * from download, weChatToken and weChatUserInfo, every method returns its payload wrapped in
 * BaseBean, so callers unwrap that envelope before using the data.
 */
package ph.com.TelbeBex.www.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.business.address.AddressBean
import ph.com.TelbeBex.www.business.auth.wechat.WeChatTokenBean
import ph.com.TelbeBex.www.business.auth.wechat.WeChatUserInfoBean
import ph.com.TelbeBex.www.business.category.CategoryBean
import ph.com.TelbeBex.www.business.category.CategoryItemBean
import ph.com.TelbeBex.www.business.category.vitamin.VitaminBean
import ph.com.TelbeBex.www.business.category.vitamin.record.VitaminRecordBean
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.customer.CustomerServiceDataBean
import ph.com.TelbeBex.www.business.express.ExpressCompanyBean
import ph.com.TelbeBex.www.business.express.order.ExpressOrderBean
import ph.com.TelbeBex.www.business.express.order.detail.ExpressOrderDetailBean
import ph.com.TelbeBex.www.business.express.send.ExpressSendItemBean
import ph.com.TelbeBex.www.business.express.send.add.ExpressCargoCateBean
import ph.com.TelbeBex.www.business.global.AppInfoBean
import ph.com.TelbeBex.www.business.global.cart.CartNumBean
import ph.com.TelbeBex.www.business.goods.GoodsDetailBean
import ph.com.TelbeBex.www.business.income.MyIncomeBean
import ph.com.TelbeBex.www.business.income.MyIncomeInfo
import ph.com.TelbeBex.www.business.main.cart.CartBean
import ph.com.TelbeBex.www.business.main.cart.CartItemBean
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupBean
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupCateBean
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.business.main.home.cate.HomeCateGoodsBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBannerBean
import ph.com.TelbeBex.www.business.main.home.model.HomeBean
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleBean
import ph.com.TelbeBex.www.business.main.home.model.HomeModuleGoodsBean
import ph.com.TelbeBex.www.business.module.ModuleBean
import ph.com.TelbeBex.www.business.module.group.GroupHallBean
import ph.com.TelbeBex.www.business.order.OrderListBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.detail.OrderDetailBean
import ph.com.TelbeBex.www.business.order.submit.SubmitBean
import ph.com.TelbeBex.www.business.recharge.RechargeBean
import ph.com.TelbeBex.www.business.recharge.record.RechargeRecordBean
import ph.com.TelbeBex.www.business.search.SearchHot
import ph.com.TelbeBex.www.business.search.SearchResult
import ph.com.TelbeBex.www.business.share.ShareInfoBean
import ph.com.TelbeBex.www.business.suggest.SuggestBean
import ph.com.TelbeBex.www.business.upload.UploadImageResultBean
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.business.user.UserDataBean
import ph.com.TelbeBex.www.business.webview.HtmlDataBean
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>

    /**
     * 获取APP信息
     */
    @GET("v1/base/appInfo")
    suspend fun getAppInfo(): BaseBean<AppInfoBean>

    /**
     * 获取手机验证码
     */
    @GET("v1/user/send/code")
    suspend fun getPhoneCode(
        @Query("phone") phone: String
    ): BaseBean<Any>

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("v1/user/reg/phone")
    suspend fun registerUser(
        @Field("userNick") userNick: String,
        @Field("userPhone") userPhone: String,
        @Field("userPwd") userPwd: String,
        @Field("code") code: String,
        @Field("leaderCode") leaderCode: String? = null
    ): BaseBean<UserBean>

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("v1/user/login/phone")
    suspend fun loginByPwd(
        @Field("userPhone") userPhone: String,
        @Field("userPwd") usrPwd: String
    ): BaseBean<UserBean>

    /**
     * 账号验证码登录
     */
    @FormUrlEncoded
    @POST("v1/user/login/code")
    suspend fun loginByCode(
        @Field("userPhone") userPhone: String,
        @Field("code") code: String
    ): BaseBean<UserBean>

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("v1/user/login/third")
    suspend fun loginByThird(
        @Field("userType") userType: Int,
        @Field("userNick") userNick: String,
        @Field("userAvatar") userAvatar: String,
        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String,
        @Field("leaderCode") leaderCode: String? = null
    ): BaseBean<UserBean>

    /**
     * 匿名登录
     */
    @FormUrlEncoded
    @POST("v1/user/login/any")
    suspend fun loginByAnonymous(
        @Field("ident") ident: String
    ): BaseBean<UserBean>

    @GET
    suspend fun weChatToken(@Url url: String): WeChatTokenBean

    /**
     * Like weChatToken, this call takes a caller-built absolute URL and parses the reply directly
     * into WeChatUserInfoBean, with no BaseBean wrapper. Any token or identifier that the request
     * needs has to be placed in the URL by the caller, since the method adds no query or field
     * parameters of its own. The loginByThird and bindByThird endpoints accept nick, avatar,
     * openId and unionId as separate form fields, and those values must be supplied explicitly.
     */
    @GET
    suspend fun weChatUserInfo(@Url url: String): WeChatUserInfoBean

    /**
     * 第三方绑定页面
     */
    @FormUrlEncoded
    @POST("v1/user/bind/third")
    suspend fun bindByThird(
        @Field("userType") userType: Int,
        @Field("userNick") userNick: String,
        @Field("userAvatar") userAvatar: String,
        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String,
        @Field("leaderCode") leaderCode: String? = null
    ): BaseBean<UserBean>

    /**
     * 获取个人信息
     */
    @GET("v1/user/info")
    suspend fun userInfo(): BaseBean<UserDataBean>

    /**
     * 修改头像
     */
    @Multipart
    @POST("v1/user/edit/user/avatar")
    suspend fun userEditAvatar(
        @Part body: MultipartBody.Part
    ): BaseBean<Any>

    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @POST("v1/user/edit/nick")
    suspend fun userEditNick(
        @Field("name") name: String
    ): BaseBean<Any>

    /**
     * 换绑手机
     */
    @FormUrlEncoded
    @POST("v1/user/edit/phone")
    suspend fun userModifyPhone(
        @Field("userPhone") userPhone: String,
        @Field("code") code: String
    ): BaseBean<Any>

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("v1/user/edit/pay/pwd")
    suspend fun userPayPwd(
        @Field("pwd") pwd: String
    ): BaseBean<Any>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("v1/user/bind/phone")
    suspend fun userBindPone(
        @Field("userPhone") userPhone: String,
        @Field("code") code: String,
    ): BaseBean<UserBean>

    /**
     * 注销用户
     */
    @POST("v1/user/reset/user")
    suspend fun deregister(): BaseBean<Any>

    /**
     * 退出登录
     */
    @POST("v1/user/logout")
    suspend fun userLogout(): BaseBean<Any>

    /**
     * 获取首页数据
     */
    @GET("v1/home/index")
    suspend fun homeIndex(): BaseBean<HomeBean>

    /**
     * Paged listing of goods under one home category, following the same page and limit convention
     * as the other list endpoints in this interface. All three values go in the query string; for
     * example, page 2, limit 20 and cateId 15 produce
     * v1/home/cate/goods?page=2&limit=20&cateId=15. The result is a list of HomeCateGoodsBean
     * rather than a single object, so callers decide whether more pages remain by looking at the
     * size of the returned list.
     */
    @GET("v1/home/cate/goods")
    suspend fun homeCateGoods(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("cateId") cateId: Long
    ): BaseBean<List<HomeCateGoodsBean>>

    /**
     * Takes no parameters and returns one HomeBannerBean rather than a list. HomeBannerBean is the
     * same model that expressBannerList returns in list form, so any change to its fields affects
     * both the home pop-up and the express banners.
     */
    @GET("v1/home/pop/view")
    suspend fun homePopView(): BaseBean<HomeBannerBean>

    /**
     * 获取模块商品列表
     */
    @GET("v1/module/goods/list")
    suspend fun moduleList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: Int
    ): BaseBean<List<HomeModuleGoodsBean>>

    /**
     * 获取图文
     */
    @GET("v1/base/html/info")
    suspend fun getHtmlInfo(
        @Query("type") type: Int
    ): BaseBean<HtmlDataBean>

    /**
     * 获取购物车商品种类数量
     */
    @GET("v1/cart/num/map")
    suspend fun cartNumMap(): BaseBean<CartNumBean>

    /**
     * 添加购物车--即时配送
     */
    @FormUrlEncoded
    @POST("v1/cart/add/goods/now")
    suspend fun cartAddNow(
        @Field("goodsId") goodsId: Long,
        @Field("num") num: Int,
        @Field("type") type: Int
    ): BaseBean<Any>

    /**
     * 添加购物车--预定配送
     */
    @FormUrlEncoded
    @POST("v1/cart/add/goods/reserve")
    suspend fun cartAddReserve(
        @Field("goodsId") goodsId: Long,
        @Field("num") num: Int,
        @Field("type") type: Int
    ): BaseBean<Any>

    /**
     * 获取即时购物车商品列表
     */
    @GET("v1/cart/list/now")
    suspend fun cartListNow(): BaseBean<CartBean>

    /**
     * 获取预定购物车商品列表
     */
    @GET("v1/cart/list/reserve")
    suspend fun cartListReserve(): BaseBean<CartBean>

    /**
     * Unlike moduleList, this takes no paging or type arguments and returns the full list in one
     * response. The list reuses HomeModuleBean, the module model of the home feed, so the cart
     * screen can render these entries with the same structures the home data uses.
     */
    @GET("v1/cart/hot/module")
    suspend fun cartModuleList(): BaseBean<List<HomeModuleBean>>

    /**
     * Returns a list of CartItemBean, the same element type the cart itself holds, rather than the
     * goods models used by the home or category endpoints. The endpoint takes no parameters, so
     * whatever selection the server makes depends only on the request's session and headers.
     */
    @GET("v1/cart/like/goods")
    suspend fun cartLikeList(): BaseBean<List<CartItemBean>>

    /**
     * 选择购物车
     */
    @FormUrlEncoded
    @POST("v1/cart/select/use")
    suspend fun cartSelect(
        @Field("cartIds") cartIds: List<Long>,
        @Field("selected") selected: Int
    ): BaseBean<Any>

    /**
     * 全选购物车
     */
    @FormUrlEncoded
    @POST("v1/cart/select/all")
    suspend fun cartSelectAll(
        @Field("mallType") mallType: Int,
        @Field("selected") selected: Int
    ): BaseBean<Any>

    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("v1/cart/del")
    suspend fun cartDel(
        @Field("ids") ids: List<Long>,
    ): BaseBean<Any>

    /**
     * 删除购物车所有商品
     */
    @FormUrlEncoded
    @POST("v1/cart/del/all")
    suspend fun cartDelAll(
        @Field("mallType") mallType: Int
    ): BaseBean<Any>

    /**
     * 即时配送购物车选择结算
     */
    @FormUrlEncoded
    @POST("v1/cart/settle/now")
    suspend fun cartSubmitNow(
        @Field("cartIds") cartIds: LongArray
    ): BaseBean<SubmitBean>

    /**
     * 预定配送购物车选择结算
     */
    @FormUrlEncoded
    @POST("v1/cart/settle/reserve")
    suspend fun cartSubmitReserve(
        @Field("cartIds") cartIds: LongArray
    ): BaseBean<SubmitBean>

    /**
     * 提交维生素订单
     */
    @FormUrlEncoded
    @POST("v1/cart/settle/vitamin")
    suspend fun cartSubmitVitamin(
        @Field("goodsId") goodsId: Long
    ): BaseBean<SubmitBean>

    /**
     * 拼团结算
     */
    @FormUrlEncoded
    @POST("v1/cart/settle/pin")
    suspend fun groupSubmit(
        @Field("pinId") pinId: Long? = null,
        @Field("teamId") teamId: Long? = null
    ): BaseBean<SubmitBean>

    /**
     * 获取收货地址列表
     */
    @GET("v1/addr/list")
    suspend fun addressList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseBean<List<AddressBean>>

    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("v1/addr/add")
    suspend fun addressAdd(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("telegram") telegram: String,
        @Field("cityId") cityId: Long,
        @Field("address") address: String,
        @Field("tagType") tagType: Int?,
        @Field("defOn") defOn: Int
    ): BaseBean<AddressBean>

    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST("v1/addr/edit")
    suspend fun addressEdit(
        @Field("id") id: Long,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("telegram") telegram: String,
        @Field("cityId") cityId: Long,
        @Field("address") address: String,
        @Field("tagType") tagType: Int?,
        @Field("defOn") defOn: Int
    ): BaseBean<Any>

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("v1/addr/del")
    suspend fun addressDel(
        @Field("id") id: Long
    ): BaseBean<Long>

    /**
     * 获取城市列表
     */
    @GET("v1/city/list")
    suspend fun getCityList(): BaseBean<List<CityBean>>

    /**
     * 地址切换
     */
    @FormUrlEncoded
    @POST("v1/base/switch/city")
    suspend fun addressSwitch(
        @Field("addrId") addrId: Long?,
        @Field("cityId") cityId: Long
    ): BaseBean<CityBean>

    /**
     * 通过经纬度获取服务点
     */
    @GET("v1/base/cord/city")
    suspend fun addressSearch(
        @Query("cordLng") cordLng: Double,
        @Query("cordLat") cordLat: Double
    ): BaseBean<CityBean>

    /**
     * 获取场景下的商品列表
     */
    @GET("v1/module/info/goods/list")
    suspend fun moduleBean(@Query("id") id: Long): BaseBean<ModuleBean>

    /**
     * 获取分类商品一级分类
     */
    @GET("v1/goods/now/cate")
    suspend fun categoryNow(@Query("groupId") groupId: Long): BaseBean<List<CategoryBean>>

    /**
     * 获取分类商品一级分类
     */
    @GET("v1/goods/reserve/cate")
    suspend fun categoryReserve(@Query("groupId") groupId: Long): BaseBean<List<CategoryBean>>

    /**
     * 获取二级分类商品
     */
    @GET("v1/goods/cate/goods")
    suspend fun categoryGoods(@Query("cateId") cateId: Long): BaseBean<List<CategoryItemBean>>

    /**
     * 获取分类右侧商品分类
     */
    @GET("v1/banner/goods/list")
    suspend fun categoryBean(@Query("id") id: Long): BaseBean<CategoryBean>

    /**
     * 获取维生素列表
     */
    @GET("v1/goods/coin/goods")
    suspend fun vitaminGoods(): BaseBean<List<VitaminBean>>

    /**
     * 兑换赠送的维生素
     */
    @FormUrlEncoded
    @POST("v1/user/cash/vitamin")
    suspend fun vitaminExchange(
        @Field("vitamin") vitamin: Float
    ): BaseBean<Any>

    /**
     * 获取维生素兑换记录
     */
    @GET("v1/record/vitamin/order")
    suspend fun vitaminRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseBean<List<VitaminRecordBean>>

    /**
     * 获取分类商品一级分类
     */
    @GET("v1/goods/group/list")
    suspend fun classifyGroup(): BaseBean<List<ClassifyGroupBean>>

    /**
     * 获取分类商品二级分类
     */
    @GET("v1/goods/fruit/cate/goods")
    suspend fun classifyGroupCate(@Query("groupId") groupId: Long): BaseBean<List<ClassifyGroupCateBean>>

    /**
     * 获取商品详情
     */
    @GET("v1/goods/detail")
    suspend fun getGoodsDetail(@Query("goodsId") id: Long): BaseBean<GoodsDetailBean>

    /**
     * 获取商品详情推荐
     */
    @GET("v1/goods/recommend")
    suspend fun getGoodsDetailRecommend(@Query("goodsId") id: Long): BaseBean<List<GoodsItemBean>>

    /**
     * 分享配置
     */
    @FormUrlEncoded
    @POST("v1/base/share/info")
    suspend fun shareInfo(@Field("type") type: Int): BaseBean<ShareInfoBean>

    /**
     * 上传图片id
     */
    @Multipart
    @POST("v1/update/db/img")
    suspend fun uploadImageId(
        @Part body: MultipartBody.Part
    ): BaseBean<UploadImageResultBean>

    /**
     * 上传图片地址
     */
    @Multipart
    @POST("v1/update/oss/img")
    suspend fun uploadImageUrl(
        @Part body: MultipartBody.Part
    ): BaseBean<UploadImageResultBean>

    /**
     * 获取快递横幅列表
     */
    @GET("v1/banner/list")
    suspend fun expressBannerList(@Query("type") type: Int): BaseBean<List<HomeBannerBean>>

    /**
     * 获取快递公司列表
     */
    @GET("v1/epBiz/list/all")
    suspend fun expressCompanyList(): BaseBean<List<ExpressCompanyBean>>

    /**
     * 删除充值记录
     */
    @FormUrlEncoded
    @POST("v1/tradeOrder/record/del")
    suspend fun rechargeDel(@Field("ids") ids: LongArray): BaseBean<Any>

    /**
     * 获取充值记录
     */
    @GET("v1/tradeOrder/topUp/record")
    suspend fun rechargeRecord(@Query("page") page: Int, @Query("limit") limit: Int): BaseBean<List<RechargeRecordBean>>

    /**
     * 获取分类
     */
    @GET("v1/epGoods/cate/tree")
    suspend fun expressCateList(@Query("bizId") bizId: Long): BaseBean<List<ExpressCargoCateBean>>

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("v1/tradeOrder/topUp")
    suspend fun rechargeNow(@Field("cardId") cardId: Long, @Field("payType") payType: Int): BaseBean<OrderSubmitBean>

    /**
     * 充值订单支付
     */
    @FormUrlEncoded
    @POST("v1/tradeOrder/pay")
    suspend fun rechargePayNow(@Field("orderId") cardId: Long, @Field("payType") payType: Int): BaseBean<OrderSubmitBean>

    /**
     * 获取快递订单列表
     */
    @GET("v1/epOrder/list")
    suspend fun expressOrderList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: Int
    ): BaseBean<List<ExpressOrderBean>>

    /**
     * 获取快递订单详情
     */
    @GET("v1/epOrder/info")
    suspend fun expressOrderDetail(@Query("orderId") orderId: Long): BaseBean<ExpressOrderDetailBean>

    /**
     * 编辑寄件商品信息
     */
    @FormUrlEncoded
    @POST("v1/epOrder/edit/goods")
    suspend fun expressEditCargo(
        @Field("id") id: Long? = null,
        @Field("cateId") cateId: Long,
        @Field("packNo") packNo: String,
        @Field("goodsNum") goodsNum: Int?,
        @Field("bondMoney") bondMoney: String? = null,
        @Field("remark") remark: String? = null
    ): BaseBean<ExpressSendItemBean>

    /**
     * 提交快递订单
     */
    @FormUrlEncoded
    @POST("v2/epOrder/submit")
    suspend fun expressSubmitOrder(
        @Query("wayType") wayType: Int,
        @Query("bizId") bizId: Long,
        @Query("fromAddrId") fromAddrId: Long,
        @Query("toAddrId") toAddrId: Long,
        @Query("payType") payType: Int,
        @Field("payPwd") payPwd: String? = null,
        @Query("onSet") onSet: Int,
        @Query("goodsIds") goodsIds: Array<String>
    ): BaseBean<OrderSubmitBean>

    /**
     * 订单收货
     */
    @FormUrlEncoded
    @POST("v1/epOrder/user/receive")
    suspend fun expressOrderReceive(
        @Field("status") status: Int,
        @Field("orderId") orderId: Long
    ): BaseBean<Int>

    /**
     * 快递支付
     */
    @FormUrlEncoded
    @POST("v1/epOrder/pay")
    suspend fun expressOrderPay(
        @Field("moneyType") moneyType: Int,
        @Field("payType") payType: Int,
        @Field("payPwd") payPwd: String,
        @Field("orderId") orderId: Long
    ): BaseBean<OrderSubmitBean>

    /**
     * 获取分享优惠券
     */
    @GET("v1/base/share/coupon")
    suspend fun couponShare(): BaseBean<CouponBean>

    /**
     * 订单收货
     */
    @FormUrlEncoded
    @POST("v1/order/receive")
    suspend fun orderReceived(@Field("orderId") orderId: Long): BaseBean<CouponBean>

    /**
     * 我的优惠券
     */
    @GET("v1/coupon/my/list")
    suspend fun couponList(): BaseBean<List<CouponBean>>

    /**
     * 按类型获取优惠券列表
     */
    @GET("v1/coupon/type/list")
    suspend fun couponTypeList(@Query("type") type: Int = 40): BaseBean<List<CouponBean>>

    /**
     * 获取优惠券信息
     */
    @GET("v1/coupon/info")
    suspend fun couponInfo(@Query("userPid") couponId: Long): BaseBean<CouponBean>

    /**
     * 获取订单提交后的优惠券
     */
    @GET("v1/order/give/coupon")
    suspend fun orderSubmitCoupon(@Query("orderId") orderId: Long): BaseBean<CouponBean>

    /**
     * 删除优惠券
     */
    @FormUrlEncoded
    @POST("v1/coupon/del")
    suspend fun couponDel(@Field("id") id: Long): BaseBean<Long>

    /**
     * 获取我可用的优惠券
     */
    @GET("v1/coupon/my/list/valid")
    suspend fun couponValidList(): BaseBean<List<CouponBean>>

    /**
     * 获取优惠券商品
     */
    @GET("v1/coupon/goods/list")
    suspend fun couponGoods(@Query("couponId") couponId: Long): BaseBean<List<CategoryItemBean>>

    /**
     * 获取拼团模块商品列表
     */
    @GET("v1/module/pin/goods/list")
    suspend fun groupModuleBean(@Query("id") id: Long): BaseBean<ModuleBean>

    /**
     * 获取拼团厅
     */
    @GET("v1/order/pin/team/list")
    suspend fun groupHallBean(): BaseBean<List<GroupHallBean>>

    /**
     * 获取拼团成员
     */
    @GET("v1/order/team/user")
    suspend fun groupTeamUser(
        @Query("orderId") orderId: Long
    ): BaseBean<List<UserBean>>

    /**
     * 提交订单--即时
     */
    @FormUrlEncoded
    @POST("v1/order/submit/now")
    suspend fun orderSubmitNow(
        @Field("cartIds") cartIds: LongArray,
        @Field("orderType") orderType: Int?,
        @Field("addrId") addrId: Long,
        @Field("time") time: String,
        @Field("payType") payType: Int,
        @Field("payPwd") payPwd: String,
        @Field("couponId") couponId: Long?,
        @Field("remark") remark: String
    ): BaseBean<OrderSubmitBean>

    /**
     * 提交订单--预定
     */
    @FormUrlEncoded
    @POST("v1/order/submit/reserve")
    suspend fun orderSubmitReserve(
        @Field("cartIds") cartIds: LongArray,
        @Field("orderType") orderType: Int?,
        @Field("addrId") addrId: Long,
        @Field("time") time: String,
        @Field("payType") payType: Int,
        @Field("payPwd") payPwd: String,
        @Field("couponId") couponId: Long?,
        @Field("remark") remark: String
    ): BaseBean<OrderSubmitBean>

    /**
     * 提交订单--维生素订单
     */
    @FormUrlEncoded
    @POST("v1/order/submit/vitamin")
    suspend fun orderSubmitVitamin(
        @Field("cartIds") cartIds: LongArray,
        @Field("orderType") orderType: Int?,
        @Field("addrId") addrId: Long,
        @Field("time") time: String,
        @Field("remark") remark: String
    ): BaseBean<OrderSubmitBean>

    /**
     * 提交订单--拼团订单
     */
    @FormUrlEncoded
    @POST("v1/order/submit/pin")
    suspend fun orderSubmitGroup(
        @Field("cartIds") cartIds: LongArray,
        @Field("orderType") orderType: Int?,
        @Field("teamId") teamId: Long? = null,
        @Field("addrId") addrId: Long,
        @Field("time") time: String,
        @Field("payType") payType: Int,
        @Field("payPwd") payPwd: String,
        @Field("couponId") couponId: Long?,
        @Field("remark") remark: String
    ): BaseBean<OrderSubmitBean>

    /**
     * 获取我的订单列表
     */
    @GET("v1/order/list")
    suspend fun orderList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: Int
    ): BaseBean<List<OrderListBean>>

    /**
     * 获取我的售后列表
     */
    @GET("v1/order/after/list")
    suspend fun orderListService(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseBean<List<OrderListBean>>

    /**
     * 订单详情
     */
    @GET("v1/order/info")
    suspend fun orderDetail(@Query("orderId") orderId: Long): BaseBean<OrderDetailBean>

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("v1/order/pay")
    suspend fun orderPay(
        @Field("payType") payType: Int,
        @Field("payPwd") payPwd: String,
        @Field("orderId") orderId: Long
    ): BaseBean<OrderSubmitBean>

    /**
     * 再次购买
     */
    @FormUrlEncoded
    @POST("v1/order/reBuy")
    suspend fun orderReBuy(@Field("orderId") orderId: Long): BaseBean<Any>

    /**
     * 我要催单
     */
    @FormUrlEncoded
    @POST("v1/order/urge")
    suspend fun orderUrge(@Field("orderId") orderId: Long): BaseBean<Any>

    /**
     * 我要投诉
     */
    @FormUrlEncoded
    @POST("v1/order/plaint")
    suspend fun orderPlaint(
        @Field("orderId") orderId: Long,
        @Field("gradeRider") gradeRider: Int,
        @Field("cause") cause: String
    ): BaseBean<Any>

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("v1/order/cancel")
    suspend fun orderCancel(@Field("orderId") orderId: Long): BaseBean<Any>

    /**
     * 我的收益界面
     */
    @GET("v1/agent/info")
    suspend fun incomeInfo(): BaseBean<MyIncomeInfo>

    /**
     * 获取我的提现列表
     */
    @GET("v1/agent/cash/record")
    suspend fun incomeList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseBean<List<MyIncomeBean>>

    /**
     * 获取我的二维码
     */
    @GET("v1/agent/qrImg")
    suspend fun incomeQrImg(): BaseBean<String>

    /**
     * 获取代理的分享链接
     */
    @GET("v1/agent/share/link")
    suspend fun incomeShareLink(): BaseBean<String>

    /**
     * 收益提现
     */
    @POST("v1/agent/cashOut")
    suspend fun incomeToCoin(): BaseBean<Any>

    /**
     * 获取客服列表
     */
    @GET("v1/base/ser/list")
    suspend fun getCustomerServiceList(): BaseBean<List<CustomerServiceDataBean>>

    /**
     * 获取反馈列表
     */
    @GET("v1/suggest/list")
    suspend fun suggestList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseBean<List<SuggestBean>>

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("v1/suggest/submit")
    suspend fun suggestSubmit(
        @Field("content") content: String,
        @Field("imgIds") imgIds: Array<String>
    ): BaseBean<Any>

    /**
     * 获取充值卡列表
     */
    @GET("v1/card/topUp/list")
    suspend fun getRechargeList(): BaseBean<List<RechargeBean>>

    /**
     * 绑定设备
     */
    @FormUrlEncoded
    @POST("v1/base/bind/device")
    suspend fun bindDevice(
        @Field("uid") userId: Long? = null,
        @Field("pIdent") pIdent: String
    ): BaseBean<Any>

    /**
     * 搜索热词
     */
    @GET("v1/search/hot/word")
    suspend fun searchHot(): BaseBean<List<SearchHot>>

    /**
     * 搜索结果
     */
    @GET("v1/search/goods")
    suspend fun searchResult(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("name") name: String
    ): BaseBean<List<SearchResult>>
}

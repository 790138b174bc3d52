package ph.com.TelbeBex.www.business.auth.wechat

/**
 * 微信 sns/oauth2/access_token 返回结果
 */
class WeChatTokenBean {
    /** 接口调用凭证 */
    var access_token: String? = null

    /** 授权用户唯一标识 */
    var openid: String? = null

    /** 错误码，成功时为0 */
    var errcode: Int = 0

    /** 错误信息 */
    var errmsg: String? = null
}

package ph.com.TelbeBex.www.business.auth.wechat

/**
 * 微信 sns/userinfo 返回的用户信息
 */
class WeChatUserInfoBean {
    /** 授权用户唯一标识 */
    var openid: String? = null

    /** 昵称 */
    var nickname: String? = null

    /** 性别 1:男 2:女 0:未知 */
    var sex: Int = 0

    /** 头像 */
    var headimgurl: String? = null

    /** 用户统一标识 */
    var unionid: String? = null

    /** 错误码，成功时为0 */
    var errcode: Int = 0

    /** 错误信息 */
    var errmsg: String? = null
}

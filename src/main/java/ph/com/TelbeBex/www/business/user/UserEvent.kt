/*
 * Event type for user-related changes, posted through LiveEventBus under its class, with a string
 * tag saying what happened and optional data passed to BaseEvent. Receivers tell events apart by
 * comparing the tag with these constants.
 */
package ph.com.TelbeBex.www.business.user

import ph.com.TelbeBex.www.base.model.BaseEvent

class UserEvent :BaseEvent {
    constructor() : super()
    constructor(tag: String) : super(tag)
    constructor(tag: String, data: Any?) : super(tag, data)


    companion object{
        const val LoginEvent = "LoginEvent" //登录
        const val LogoutEvent = "LogoutEvent" //退出登录
        const val RegisterEvent = "RegisterEvent" //注册

        const val TokenInvalid = "TokenInvalid" //token失效

        //订单
        const val OrderSubmit = "OrderSubmit"
        const val OrderStatusChange = "OrderStatusChange"
        const val OrderNumChange = "OrderNumChange" //订单变化，刷新订单数量

        //快递订单
        const val ExpressOrderStatusChange = "ExpressOrderStatusChange"//快递订单

        //用户信息
        const val UpdateUserInfo = "UpdateUserInfo"//初始化用户信息
        // UserEditNickActivity posts this tag after a nickname save succeeds.
        const val EditUserInfo = "EditUserInfo"//获取更新后的用户信息

        const val BindPhone = "BindPhone" //绑定手机号

        const val IncomeCashOut = "IncomeCashOut" //提现
    }
}

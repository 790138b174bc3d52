/*
 * Links this device's push registration id to the logged-in user by sending both to
 * GlobalUtil.bindDevice. It does nothing when no user is logged in or when the push SDK has no id
 * yet.
 */
package ph.com.TelbeBex.www.jpush

import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import ph.com.TelbeBex.www.FreshContext
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * 推送:把本机的推送注册id与登录用户绑定
 */
object JPushUtil {

    /**
     * 已登录时,把本机注册id绑定到当前用户,服务器据此推送消息
     */
    @JvmStatic
    fun setAlias() {
        val userUtil = UserUtil.getInstance()
        if (!userUtil.isLogin()) {
            return
        }
        val regId = JPushInterface.getRegistrationID(FreshContext.getContext())
        // With an empty id there is nothing to bind, so binding only happens on a call made after
        // an id exists.
        if (TextUtils.isEmpty(regId)) {
            return
        }
        GlobalUtil.instance.bindDevice(userUtil.userId(), regId)
    }
}

/*
 * Part of the shop server stand-in: WeChat's own OAuth API that business/auth/AuthRepo.kt calls
 * (sns/oauth2/access_token, sns/userinfo), answered without the shop envelope like WeChat does.
 * A plain stand-in: a code (used once) gives an access token for an openid/unionid derived from
 * the appid and code; userinfo answers for a token it issued.
 */
package stubs

import java.security.MessageDigest
import java.util.UUID

private fun wxHash(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

private fun wxError(code: Int, msg: String) = ShopServer.Raw(linkedMapOf("errcode" to code, "errmsg" to msg))

fun ShopServer.wechatRoutes() {

    route("sns/oauth2/access_token") { call ->
        val appid = call.strOr("appid")
        val code = call.strOr("code")
        when {
            appid == null || call.strOr("secret") == null -> return@route wxError(40013, "invalid appid")
            call.strOr("grant_type") != "authorization_code" -> return@route wxError(40002, "invalid grant_type")
            code == null -> return@route wxError(41008, "missing code")
            state.table("wechat_token").any { it["code"] == code } -> return@route wxError(40163, "code been used")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        val openid = "o" + wxHash("$appid:$code").take(27)
        state.table("wechat_token").add(
            linkedMapOf(
                "id" to state.nextId(), "code" to code, "appid" to appid, "access_token" to token,
                "openid" to openid, "unionid" to "u" + wxHash(code!!).take(27)
            )
        )
        ShopServer.Raw(linkedMapOf("access_token" to token, "expires_in" to 7200, "openid" to openid, "scope" to "snsapi_userinfo"))
    }

    route("sns/userinfo") { call ->
        val row = state.table("wechat_token").find { it["access_token"] == call.strOr("access_token") }
            ?: return@route wxError(40001, "invalid credential, access_token is invalid or not latest")
        val openid = row.str("openid")!!
        if (call.strOr("openid") != openid) return@route wxError(40003, "invalid openid")
        ShopServer.Raw(
            linkedMapOf(
                "openid" to openid, "nickname" to "WeChat " + openid.takeLast(4), "sex" to 0,
                "headimgurl" to "https://img.shop.example/wechat/$openid.png", "unionid" to row.str("unionid")
            )
        )
    }
}

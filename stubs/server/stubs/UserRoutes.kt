/*
 * Part of the shop server stand-in: sign-in and the user's account. v1/user/send/code, login/code,
 * login/phone, reg/phone, login/any, login/third, bind/third, bind/phone, info, edit/nick,
 * edit/user/avatar, edit/phone, edit/pay/pwd, reset/user, logout. Sign-in is a plain stand-in:
 * the SMS code is kept in state.codes instead of being sent.
 */
package stubs

import kotlin.random.Random

/** A user as the app's UserBean reads it: no passwords; onPayPwd tells whether a pay password is set. */
fun publicUser(user: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
    "id" to user.long("id"),
    "stateId" to user.long("stateId"),
    "userType" to user.int("userType"),
    "userName" to user.str("userName"),
    "userNick" to user.str("userNick"),
    "userPhone" to user.str("userPhone"),
    "userAvatar" to user.str("userAvatar"),
    "realMoney" to money(user.double("realMoney")),
    "vitamin" to money(user.double("vitamin")),
    "inviteCode" to user.str("inviteCode"),
    "leaderCode" to user.str("leaderCode"),
    "onTeam" to user.int("onTeam"),
    "cashMoney" to money(user.double("cashMoney")),
    "onPayPwd" to !user.str("payPwd").isNullOrEmpty(),
    "onSer" to user.int("onSer"),
    "status" to (user["status"] != false),
    "gmtCreate" to user.long("gmtCreate"),
    "gmtUpdate" to user.long("gmtUpdate"),
    "token" to user.str("token")
)

/** User types: phone 10, anonymous (device) 20, WeChat 40, Facebook 50. */
private const val TYPE_PHONE = 10
private const val TYPE_ANONYMOUS = 20

private fun Call.userZh() = request.getHeader("lang") != "en"

private fun ShopServer.findUser(key: String, value: String?): Row? =
    value?.let { v -> state.table("user").find { it[key] == v } }

/** Checks and uses up the SMS code sent to that phone. */
private fun ShopServer.checkCode(phone: String, code: String) {
    if (code.isEmpty() || state.codes[phone] != code) throw Fail(ShopServer.FAILED, "验证码错误", "Wrong verification code")
    state.codes.remove(phone)
}

/** The inviting user of a leaderCode; a code that names nobody is refused. */
private fun ShopServer.checkLeader(leaderCode: String?): String? {
    if (leaderCode.isNullOrBlank()) return null
    val leader = state.table("user").find { it.str("inviteCode").equals(leaderCode.trim(), true) }
        ?: throw Fail(ShopServer.FAILED, "邀请码无效", "Invalid invitation code")
    return leader.str("inviteCode")
}

private fun ShopServer.newInviteCode(): String {
    val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    while (true) {
        val code = (1..6).map { chars[Random.nextInt(chars.length)] }.joinToString("")
        if (findUser("inviteCode", code) == null) return code
    }
}

private fun ShopServer.newUser(type: Int, nick: String, phone: String?, leaderCode: String?): Row {
    val id = state.nextId()
    val now = System.currentTimeMillis()
    val firstState = state.table("state").firstOrNull()?.long("id") ?: 1L
    val user = linkedMapOf<String, Any?>(
        "id" to id, "stateId" to firstState, "userType" to type, "userName" to (phone ?: "u$id"),
        "userNick" to nick, "userPhone" to phone, "userAvatar" to null,
        "realMoney" to 0.0, "vitamin" to 0.0, "cashMoney" to 0.0,
        "inviteCode" to newInviteCode(), "leaderCode" to leaderCode, "onTeam" to 0, "onSer" to 0,
        "status" to true, "gmtCreate" to now, "gmtUpdate" to now
    )
    state.table("user").add(user)
    return user
}

private fun Call.defaultNick(tail: String) = (if (userZh()) "用户" else "User") + tail.filter { it.isLetterOrDigit() }.takeLast(4)

/** Signs the user in: a disabled account is refused, else a new token. */
private fun ShopServer.signIn(user: Row): Map<String, Any?> {
    if (user["status"] == false) throw Fail(ShopServer.FAILED, "账号已被禁用", "This account is disabled")
    return publicUser(state.login(user))
}

/** A phone parameter; a Philippine or Chinese number is the same with or without its trunk 0 (+6309... = +639...). */
private fun Call.phone(name: String) = str(name).trim().replaceFirst(Regex("^\\+(63|86)0"), "+$1")

private fun checkPhone(phone: String) {
    if (!Regex("\\+?\\d{6,15}").matches(phone)) throw Fail(ShopServer.FAILED, "手机号格式错误", "Invalid phone number")
}

/** The phone must not belong to another user. */
private fun ShopServer.checkPhoneFree(phone: String, self: Row?) {
    val other = findUser("userPhone", phone)
    if (other != null && other !== self) throw Fail(ShopServer.FAILED, "该手机号已被绑定", "This phone number is already in use")
}

/** Order counts for the "my" page, as the order list's tabs filter them: to pay (status 10), to deliver (20, not a
 *  group still gathering: upStatus 20), to receive (delivering 50, arrived 30). */
private fun ShopServer.orderNum(userId: Long): Map<String, Int> {
    val orders = state.table("order").filter { it.long("userId") == userId }
    return linkedMapOf(
        "waitPayNum" to orders.count { it.int("status") == 10 },
        "waitSendNum" to orders.count { it.int("status") == 20 && it.int("upStatus") != 20 },
        "waitTakeNum" to orders.count { it.int("status") == 50 || it.int("status") == 30 }
    )
}

fun ShopServer.userRoutes() {

    route("v1/user/send/code") { call ->
        val phone = call.phone("phone")
        checkPhone(phone)
        val code = (100000 + Random.nextInt(900000)).toString()
        state.codes[phone] = code
        state.lastSms = code
        println("-- SMS to $phone: $code")
        null
    }

    // 验证码登录，首次登录即注册
    route("v1/user/login/code") { call ->
        val phone = call.phone("userPhone")
        checkCode(phone, call.str("code").trim())
        val user = findUser("userPhone", phone) ?: newUser(TYPE_PHONE, call.defaultNick(phone), phone, null)
        signIn(user)
    }

    route("v1/user/login/phone") { call ->
        val user = findUser("userPhone", call.phone("userPhone"))
        if (user == null || user.str("userPwd").isNullOrEmpty() || user.str("userPwd") != call.str("userPwd"))
            throw Fail(ShopServer.FAILED, "手机号或密码错误", "Wrong phone number or password")
        signIn(user)
    }

    route("v1/user/reg/phone") { call ->
        val phone = call.phone("userPhone")
        val pwd = call.str("userPwd")
        checkPhone(phone)
        if (findUser("userPhone", phone) != null) throw Fail(ShopServer.FAILED, "该手机号已注册", "This phone number is already registered")
        if (pwd.length < 6) throw Fail(ShopServer.FAILED, "密码至少6位", "The password needs at least 6 characters")
        checkCode(phone, call.str("code").trim())
        val leader = checkLeader(call.strOr("leaderCode"))
        val nick = call.strOr("userNick")?.trim()?.takeIf { it.isNotEmpty() } ?: call.defaultNick(phone)
        val user = newUser(TYPE_PHONE, nick, phone, leader)
        user["userPwd"] = pwd
        signIn(user)
    }

    // 游客登录：同一设备标识是同一个用户
    route("v1/user/login/any") { call ->
        val ident = call.str("ident").trim()
        if (ident.isEmpty()) throw Fail(ShopServer.FAILED, "设备标识为空", "Empty device id")
        val user = findUser("ident", ident)
            ?: newUser(TYPE_ANONYMOUS, (if (call.userZh()) "游客" else "Guest") + ident.filter { it.isLetterOrDigit() }.takeLast(4), null, null).also { it["ident"] = ident }
        signIn(user)
    }

    // 第三方登录(40 微信、50 Facebook)：按 unionId 找用户，首次登录即注册
    route("v1/user/login/third") { call ->
        val type = call.int("userType")
        if (type != 40 && type != 50) throw Fail(ShopServer.FAILED, "不支持的登录方式", "Unsupported sign-in")
        val unionId = call.str("unionId").trim()
        if (unionId.isEmpty()) throw Fail(ShopServer.FAILED, "授权失败", "Authorization failed")
        val user = findUser("unionId$type", unionId) ?: run {
            val leader = checkLeader(call.strOr("leaderCode"))
            val nick = call.strOr("userNick")?.trim()?.takeIf { it.isNotEmpty() } ?: call.defaultNick(unionId)
            newUser(type, nick, null, leader).also {
                it["userAvatar"] = call.strOr("userAvatar")
                it["unionId$type"] = unionId
                it["openId$type"] = call.strOr("openId")
            }
        }
        signIn(user)
    }

    // 给当前用户绑定第三方账号
    route("v1/user/bind/third") { call ->
        val user = call.user
        val type = call.int("userType")
        if (type != 40 && type != 50) throw Fail(ShopServer.FAILED, "不支持的绑定方式", "Unsupported account type")
        val unionId = call.str("unionId").trim()
        if (unionId.isEmpty()) throw Fail(ShopServer.FAILED, "授权失败", "Authorization failed")
        val other = findUser("unionId$type", unionId)
        if (other != null && other !== user) throw Fail(ShopServer.FAILED, "该账号已绑定其他用户", "This account is bound to another user")
        user["unionId$type"] = unionId
        user["openId$type"] = call.strOr("openId")
        if (user.int("userType") == TYPE_ANONYMOUS) {
            user["userType"] = type
            call.strOr("userNick")?.let { user["userNick"] = it }
        }
        if (user.str("userAvatar").isNullOrEmpty()) user["userAvatar"] = call.strOr("userAvatar")
        user["gmtUpdate"] = System.currentTimeMillis()
        signIn(user)
    }

    route("v1/user/bind/phone") { call ->
        val user = call.user
        val phone = call.phone("userPhone")
        checkPhone(phone)
        checkPhoneFree(phone, user)
        checkCode(phone, call.str("code").trim())
        user["userPhone"] = phone
        if (user.int("userType") == TYPE_ANONYMOUS) {
            user["userType"] = TYPE_PHONE
            user["userName"] = phone
        }
        user["gmtUpdate"] = System.currentTimeMillis()
        signIn(user)
    }

    route("v1/user/info") { call ->
        val user = call.user
        linkedMapOf("userInfo" to publicUser(user), "orderNum" to orderNum(user.long("id")))
    }

    route("v1/user/edit/nick") { call ->
        val user = call.user
        val name = call.strOr("name", "")!!.trim()
        if (name.isEmpty()) throw Fail(ShopServer.FAILED, "昵称不能为空", "The nickname can't be empty")
        if (name.length > 20) throw Fail(ShopServer.FAILED, "昵称不能超过20个字", "The nickname is too long")
        user["userNick"] = name
        user["gmtUpdate"] = System.currentTimeMillis()
        null
    }

    // 头像：上传的图片留在 state.uploads，头像地址指向这次上传
    route("v1/user/edit/user/avatar") { call ->
        val user = call.user
        val id = call.strOr("file")?.takeIf { it.startsWith("upload:") }?.removePrefix("upload:")?.toLong()
        if (id == null || (state.uploads[id]?.size ?: 0) == 0) throw Fail(ShopServer.FAILED, "请选择图片", "Please choose an image")
        user["userAvatar"] = uploadUrl(id)
        user["gmtUpdate"] = System.currentTimeMillis()
        null
    }

    route("v1/user/edit/phone") { call ->
        val user = call.user
        val phone = call.phone("userPhone")
        checkPhone(phone)
        if (phone == user.str("userPhone")) throw Fail(ShopServer.FAILED, "新手机号与原手机号相同", "This is already your phone number")
        checkPhoneFree(phone, user)
        checkCode(phone, call.str("code").trim())
        user["userPhone"] = phone
        if (user.int("userType") == TYPE_PHONE) user["userName"] = phone
        user["gmtUpdate"] = System.currentTimeMillis()
        null
    }

    route("v1/user/edit/pay/pwd") { call ->
        val user = call.user
        val pwd = call.str("pwd")
        if (!Regex("\\d{6}").matches(pwd)) throw Fail(ShopServer.FAILED, "支付密码须为6位数字", "The payment password must be 6 digits")
        user["payPwd"] = pwd
        user["gmtUpdate"] = System.currentTimeMillis()
        null
    }

    // 注销：用户和它的所有登录凭证都不再有效
    route("v1/user/reset/user") { call ->
        val user = call.user
        val id = user.long("id")
        state.table("user").removeIf { it === user }
        state.tokens.values.removeAll { it == id }
        null
    }

    route("v1/user/logout") { call ->
        call.user
        state.logout(call.token)
        null
    }
}

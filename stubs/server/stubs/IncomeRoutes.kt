/*
 * Part of the shop server stand-in: the agent's (推广员) income. v1/agent/info, v1/agent/cash/record,
 * v1/agent/qrImg, v1/agent/share/link, v1/agent/cashOut. Income records are the rows of table
 * "agent_income" (userId = the agent, userNick = the consumer, money); cash-outs go to "agent_cash".
 */
package stubs

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import javax.imageio.ImageIO

/** The logged-in user, who must be an agent. */
private fun Call.agent(): Row {
    val user = user
    if (user.int("onTeam") != 1) throw Fail(ShopServer.FAILED, "您还不是推广员", "You are not an agent yet")
    return user
}

/** The agent's invite link: the app download page with the agent's invite code. */
private fun ShopServer.agentLink(call: Call, user: Row): String {
    val base = configMap(call)["app_download_link"] ?: "https://mall.shop.example/h5/appdownload/"
    return base + (if (base.contains('?')) "&" else "?") + "inviteCode=" + user.str("inviteCode")
}

/** A PNG drawn from the link: a QR-like grid of cells taken from the link's hash, with three corner marks. */
private fun linkPng(link: String): ByteArray {
    val n = 25
    val cell = 10
    val margin = 3 * cell
    val size = n * cell + 2 * margin
    val bits = ArrayList<Boolean>()
    var hash = link.toByteArray()
    while (bits.size < n * n) {
        hash = MessageDigest.getInstance("SHA-256").digest(hash)
        for (b in hash) for (i in 0 until 8) bits += (b.toInt() shr i) and 1 == 1
    }
    fun inFinder(x: Int, y: Int, fx: Int, fy: Int): Boolean? {
        val dx = x - fx
        val dy = y - fy
        if (dx !in -1..7 || dy !in -1..7) return null
        if (dx == -1 || dy == -1 || dx == 7 || dy == 7) return false
        val ring = minOf(dx, dy, 6 - dx, 6 - dy)
        return ring != 1
    }
    val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, size, size)
    g.color = Color.BLACK
    for (y in 0 until n) for (x in 0 until n) {
        val dark = inFinder(x, y, 0, 0) ?: inFinder(x, y, n - 7, 0) ?: inFinder(x, y, 0, n - 7) ?: bits[y * n + x]
        if (dark) g.fillRect(margin + x * cell, margin + y * cell, cell, cell)
    }
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(image, "png", out)
    return out.toByteArray()
}

fun ShopServer.incomeRoutes() {

    // 可提现收益和下线人数(用这个推广员邀请码注册的用户)
    route("v1/agent/info") { call ->
        val user = call.agent()
        val code = user.str("inviteCode")
        val teamNum = state.table("user").count { it !== user && code != null && it.str("leaderCode").equals(code, true) }
        linkedMapOf("cashMoney" to money(user.double("cashMoney")), "teamNum" to teamNum)
    }

    route("v1/agent/cash/record") { call ->
        val uid = call.agent().long("id")
        state.table("agent_income").filter { it.long("userId") == uid }
            .sortedByDescending { it.long("gmtCreate") }
            .page(call.page(), call.size())
            .map {
                linkedMapOf(
                    "id" to it.long("id"), "userNick" to it.str("userNick"),
                    "money" to money(it.double("money")), "gmtCreate" to it.long("gmtCreate")
                )
            }
    }

    // 推广二维码：PNG 图片的 data URI(应用取逗号后的 Base64)
    route("v1/agent/qrImg") { call ->
        val user = call.agent()
        "data:image/png;base64," + Base64.getEncoder().encodeToString(linkPng(agentLink(call, user)))
    }

    route("v1/agent/share/link") { call ->
        agentLink(call, call.agent())
    }

    // 提现：收益全部转入余额，记一笔提现
    route("v1/agent/cashOut") { call ->
        val user = call.agent()
        val cash = money(user.double("cashMoney"))
        if (cash <= 0) throw Fail(ShopServer.FAILED, "暂无可提现的收益", "No income to cash out")
        user["realMoney"] = money(user.double("realMoney") + cash)
        user["cashMoney"] = 0.0
        user["gmtUpdate"] = System.currentTimeMillis()
        state.table("agent_cash").add(
            linkedMapOf("id" to state.nextId(), "userId" to user.long("id"), "money" to cash, "gmtCreate" to System.currentTimeMillis())
        )
        null
    }
}

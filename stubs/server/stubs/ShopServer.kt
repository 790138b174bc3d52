/*
 * Stand-in for the TelbeBex shop server, which can't be had here. It runs in the app's JVM on this
 * machine's loopback (OkHttp's MockWebServer), answers each call of the app's ApiService (v1/..., v2/...)
 * and its WebSocket (app/ws/app) from an in-memory state seeded from stubs/seed.json, and wraps every
 * reply in the envelope that the app's BaseBean reads: code, msgZh, msgEn, data, stime.
 * start() points the app's settings (fresh.server.url, fresh.socket.url, fresh.wechat.url) at it.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** A refused request: the code and the messages that the app shows. */
class Fail(val code: Int, val zh: String, val en: String) : Exception(en)

/** One request: its parameters (query, form or multipart fields) and the user its token names. */
class Call(val request: RecordedRequest, val params: Map<String, String>, private val state: ShopState) {
    val path: String = request.requestUrl!!.encodedPath().trimStart('/')
    val token: String? = request.getHeader("token")?.takeIf { it.isNotEmpty() }

    /** The logged-in user, or the token-invalid reply. */
    val user: MutableMap<String, Any?>
        get() = state.userByToken(token) ?: throw Fail(ShopServer.TOKEN_INVALID, "登录已失效，请重新登录", "Login expired, please log in again")

    fun userOrNull() = state.userByToken(token)
    fun has(name: String) = !params[name].isNullOrEmpty()
    fun str(name: String): String = params[name] ?: throw Fail(400, "缺少参数$name", "Missing parameter $name")
    fun strOr(name: String, def: String? = null): String? = params[name]?.takeIf { it.isNotEmpty() } ?: def
    fun long(name: String): Long = str(name).toDouble().toLong()
    fun longOr(name: String, def: Long): Long = params[name]?.takeIf { it.isNotEmpty() }?.toDouble()?.toLong() ?: def
    fun int(name: String): Int = long(name).toInt()
    fun intOr(name: String, def: Int): Int = longOr(name, def.toLong()).toInt()
    fun double(name: String): Double = str(name).toDouble()
    fun doubleOr(name: String, def: Double): Double = params[name]?.takeIf { it.isNotEmpty() }?.toDouble() ?: def
    fun page() = intOr("page", 1).coerceAtLeast(1)
    fun size() = intOr("size", intOr("limit", intOr("pageSize", 20))).coerceAtLeast(1)
    fun ids(name: String): List<Long> = (params[name] ?: "").split(',', ' ').filter { it.isNotBlank() }.map { it.trim().toDouble().toLong() }
}

class ShopServer(seedFile: File = File("stubs/seed.json")) {

    val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    val state = ShopState(gson, seedFile)
    private val server = MockWebServer()
    private val routes = HashMap<String, (Call) -> Any?>()
    val socket = ShopSocket(this)

    /** Registers the handler of one path; what it returns is the reply's data. */
    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    init {
        baseRoutes()
        userRoutes()
        catalogRoutes()
        cartRoutes()
        addressRoutes()
        orderRoutes()
        couponRoutes()
        rechargeRoutes()
        expressRoutes()
        incomeRoutes()
        suggestRoutes()
        wechatRoutes()
    }

    val url: String get() = server.url("/").toString()

    /** Starts on loopback and points the app's settings at this server. */
    fun start(): ShopServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        java.util.logging.Logger.getLogger(MockWebServer::class.java.name).level = java.util.logging.Level.WARNING
        server.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty("fresh.server.url", url)
        System.setProperty("fresh.socket.url", url.replaceFirst("http", "ws") + "app/ws/app")
        System.setProperty("fresh.wechat.url", url)
        return this
    }


    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath().trimStart('/')
        if (path == "app/ws/app") return socket.upgrade(request)
        val handler = routes[path] ?: return MockResponse().setResponseCode(404)
        val call = Call(request, params(request), state)
        val body = synchronized(state) {
            try {
                envelope(200, "成功", "Success", handler(call))
            } catch (fail: Fail) {
                envelope(fail.code, fail.zh, fail.en, null)
            }
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
    }

    /** Raw replies (not in the envelope) are returned as Raw. */
    class Raw(val value: Any?)

    private fun envelope(code: Int, zh: String, en: String, data: Any?): String {
        if (data is Raw) return gson.toJson(data.value)
        return gson.toJson(linkedMapOf("code" to code, "msgZh" to zh, "msgEn" to en, "data" to data, "stime" to System.currentTimeMillis()))
    }

    /** Query, form and multipart parameters; repeated ones (arrays) are joined with commas. */
    private fun params(request: RecordedRequest): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val url = request.requestUrl!!
        for (name in url.queryParameterNames()) params[name] = url.queryParameterValues(name).joinToString(",")
        val type = request.getHeader("Content-Type") ?: ""
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (pair in request.body.readUtf8().split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val value = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                params[key] = params[key]?.let { "$it,$value" } ?: value
            }
        } else if (type.startsWith("multipart/")) {
            Multipart.read(request, type, params, state)
        }
        return params
    }

    companion object {
        const val TOKEN_INVALID = 401
        const val FAILED = 500

        private var shared: ShopServer? = null

        /** One server for the whole JVM (the app's network singletons keep the first URL). */
        @JvmStatic
        @Synchronized
        fun shared(): ShopServer = shared ?: ShopServer().start().also { shared = it }
    }
}

/*
 * Wraps a single shared OkHttp WebSocket connection behind a singleton, delegating start, send,
 * shutdown and status queries to a SocketContext built from a URL supplier, a listener and a
 * client supplier. The listener turns each socket callback into a SocketBean with a numeric state
 * and sends it into socketEventChannel, so consumers read connection events from one place. The
 * isStart flag keeps connect and shutDown from running twice in a row. Reconnect notifications
 * bypass the channel and run a separate task.
 */
package ph.com.TelbeBex.www.network.socket

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

import okio.ByteString

import ph.com.TelbeBex.www.network.UrlHelper
import ph.com.TelbeBex.www.network.socket.bean.SocketBean
import ph.com.TelbeBex.www.network.socket.listener.SimpleSocketListener
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class SocketClient private constructor() {

    companion object {
        internal const val Debug = false
        /**
         * The getter reads UrlHelper on every access, so each built URL uses the current socket
         * address.
         */
        private val wsUrl get() = UrlHelper.getSocketUrl()
        val instance: SocketClient = Inner.instance
    }

    private object Inner {
        val instance = SocketClient()
    }

    var isStart = false
        private set

    private fun getUrl(): String {
        // The token is read when this runs. Because a function reference is handed to
        // SocketContext, the URL is built when that context asks for it, not once at construction.
        return "$wsUrl?req=ok&token=${UserUtil.getInstance().getToken()}"
    }

    /**
     * The client is created on first use. The 5-second ping interval lets OkHttp notice a dead
     * connection between messages.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .pingInterval(5, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
        // Debug is a compile-time false, so this branch is skipped and no body logging is added.
        if (Debug) {

            val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
                Platform.get().log(Platform.WARN, message, null)
            }
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            builder.addInterceptor(httpLoggingInterceptor)
        }
        builder.build()
    }


    // Message types: 0 open, 1 text, 2 bytes, 3 closing, 4 closed, 5 failure
    private val simpleSocketListener = object : SimpleSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // UNDISPATCHED runs the send on the callback thread until it first suspends. Send only
            // suspends when the channel's buffer is full, so events enter the channel in callback
            // order while there is room.
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                socketEventChannel.send(SocketBean(state = 0))
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                socketEventChannel.send(SocketBean(msg = text, state = 1))
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                socketEventChannel.send(SocketBean(byteMsg = bytes, state = 2))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                socketEventChannel.send(SocketBean(state = 3))
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                socketEventChannel.send(SocketBean(state = 4))
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                socketEventChannel.send(SocketBean(state = 5, exception = t))
            }
        }

        override fun onReconnect(times: Int) {
            // Passes the attempt count from the listener to the reconnect task, together with this
            // client.
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED, block = SocketClientReconnectEventTask(this@SocketClient, times))

        }
    }

    /**
     * Holds up to 10 unread events, after which the senders' coroutines suspend until a consumer
     * receives.
     */
    val socketEventChannel = Channel<SocketBean>(10)


    /**
     * The client is passed as a lambda so the lazy OkHttpClient is not built when SocketClient is
     * constructed.
     */
    private val sockContext = SocketContext(::getUrl, simpleSocketListener, { client })


    fun connect() {
        // A second connect without shutDown in between only logs and returns.
        if (isStart) {
            LogUtil.e("socketClient has start")
            return
        }
        isStart = true
        sockContext.start()
    }


    fun send(message: String) = sockContext.send(message)


    fun shutDown() {
        // Calling this when the client was never started does nothing.
        if (isStart) {
            sockContext.shutDown()
            isStart = false
        }
    }

    /**
     * Only status 1 counts as connected here.
     */
    fun isConnected() = sockContext.getStatus() == 1

    fun isReconnect() = sockContext.isReconnect()

    fun reConnect() = sockContext.reconnect()

    fun reconnectCount() = sockContext.getReConnectCount()

    fun isUnConnect() = sockContext.getStatus() == -1
}

/*
 * The shop server stand-in's WebSocket (app/ws/app?req=ok&token=...): it accepts a logged-in token and
 * answers command 40010 (an order's rider position) with the position kept per order in the "order"
 * table (riderLng/riderLat), as SocketBaseBean<OrderRiderBean> JSON.
 */
package stubs

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ShopSocket(private val server: ShopServer) {

    /** Tokens of the sockets open now. */
    val connected: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun upgrade(request: RecordedRequest): MockResponse {
        val token = request.requestUrl!!.queryParameter("token")
        if (synchronized(server.state) { server.state.userByToken(token) } == null) {
            return MockResponse().setResponseCode(401)
        }
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connected.add(token!!)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = server.gson.fromJson(text, Map::class.java)
                if (message["cmd"] == "40010") {
                    @Suppress("UNCHECKED_CAST")
                    val orderId = ((message["data"] as? Map<String, Any?>)?.long("orderId")) ?: 0L
                    val order = synchronized(server.state) { server.state.row("order", orderId) }
                    val data = mapOf("orderId" to orderId, "cordLng" to order?.get("riderLng"), "cordLat" to order?.get("riderLat"))
                    webSocket.send(server.gson.toJson(mapOf("cmd" to "40010", "data" to data)))
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                connected.remove(token)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connected.remove(token)
            }
        })
    }
}

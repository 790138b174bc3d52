/*
 * A suspend function object. Invoking it ignores the given scope and sends one SocketBean into
 * client.socketEventChannel, with State_Reconnect and the times value fixed at construction.
 */
package ph.com.TelbeBex.www.network.socket

import kotlinx.coroutines.CoroutineScope
import ph.com.TelbeBex.www.network.socket.bean.SocketBean

//向事件通道发送重连次数
internal class SocketClientReconnectEventTask(
        private val client: SocketClient,
        private val times: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        client.socketEventChannel.send(SocketBean(state = SocketState.State_Reconnect, times = times))
    }
}

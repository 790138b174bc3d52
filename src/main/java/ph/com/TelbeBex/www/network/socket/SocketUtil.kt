/*
 * Wraps the shared socket client in one app-wide instance. Creating it starts a coroutine that
 * forwards every event from the client's event channel into socketLiveData and receiveMsg. Login
 * and logout calls start and stop the connection.
 */
package ph.com.TelbeBex.www.network.socket

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.network.socket.bean.SocketBean

class SocketUtil private constructor() {

    companion object {
        val instance = Inner.instance

        private val socketClient = SocketClient.instance
    }

    private object Inner {
        val instance = SocketUtil()
    }

    val socketLiveData = MutableLiveData<SocketBean>()

    init {
        // The Main dispatcher is required because LiveData.value may only be set on the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            socketClient.socketEventChannel.consumeEach {
                socketLiveData.value = it
                receiveMsg(it)
            }
        }
    }

    fun onLogin() {
        if (socketClient.isStart) {
            return
        }

        // Shutting down first means a fresh connect never overlaps a stale connection.
        onLogout()//检测到用户登录，登录前先关闭连接，保证连接正常
        socketClient.connect()
    }

    fun onLogout() {
        socketClient.shutDown()
    }

    fun sendMsg(msg: String) {
        socketClient.send(msg)
    }

    private fun receiveMsg(bean: SocketBean) {
    }
}

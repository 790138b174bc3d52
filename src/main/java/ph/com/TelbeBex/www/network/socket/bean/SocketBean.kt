/*
 * Models one socket event as a state code with optional text, bytes, error and count, and parses
 * text messages with Gson. msgCmd reads only the command field, while getBean unwraps the data
 * field of a generic envelope; both log parse errors and return null.
 */
package ph.com.TelbeBex.www.network.socket.bean

import com.google.gson.reflect.TypeToken
import okio.ByteString
import ph.com.TelbeBex.www.network.socket.SocketState
import ph.com.TelbeBex.www.utils.GsonUtil
import ph.com.TelbeBex.www.utils.LogUtil

/**
 * socket模型
 */
data class SocketBean(
        val msg: String? = null,
        @SocketState
        val state: Int = 0,
        val byteMsg: ByteString? = null,
        val exception: Throwable? = null,
        val times: Int = 0) {

    val isMsg: Boolean get() = state == SocketState.State_Msg

    /**
     * 获取消息的命令
     */
    fun msgCmd(): String? {
        return try {
            val cmd: SocketCmdBean = GsonUtil.stringToObject(msg, SocketCmdBean::class.java)
            cmd.cmd
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
    }

    /**
     * 获取bean数据
     * @return  bean数据
     */
    inline fun <reified T> getBean(): T? {
        return try {
            // The anonymous TypeToken subclass keeps the full generic type, which the reified T
            // makes available at runtime.
            val type = object : TypeToken<SocketBaseBean<T>>() {}.type
            GsonUtil.stringToObject<SocketBaseBean<T>>(msg, type).data
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
    }
}

/*
 * Integer codes for socket connection states; the source-only annotation tags parameters, fields
 * and functions holding one, with no runtime effect.
 */
package ph.com.TelbeBex.www.network.socket

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class SocketState {
    companion object {
        /**
         * Codes run 0 to 6; 0 is also SocketBean's default state.
         */
        const val State_Open = 0//握手连接
        const val State_Msg = 1//文字消息
        const val State_ByteMsg = 2//字节消息
        const val State_Closing = 3//关闭中
        const val State_Closed = 4//关闭
        const val State_Failure = 5//失败
        const val State_Reconnect = 6//重连
    }
}

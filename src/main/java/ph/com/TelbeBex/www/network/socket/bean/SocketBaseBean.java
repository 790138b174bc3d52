/*
 * Command message with a typed payload; toString serializes the whole object through GsonUtil, so
 * the string includes the inherited cmd as well as data.
 */
package ph.com.TelbeBex.www.network.socket.bean;

import ph.com.TelbeBex.www.utils.GsonUtil;

public class SocketBaseBean<T> extends SocketCmdBean {
    public T data;

    public SocketBaseBean() {}

    public SocketBaseBean(String cmd) {
        super(cmd);
    }

    public SocketBaseBean(String cmd, T data) {
        super(cmd);
        this.data = data;
    }

    @Override
    public String toString() {
        return GsonUtil.objectToString(this);
    }
}

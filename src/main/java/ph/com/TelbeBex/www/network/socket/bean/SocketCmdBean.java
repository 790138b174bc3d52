/*
 * Holds the command name; SocketBaseBean extends it to add a payload.
 */
package ph.com.TelbeBex.www.network.socket.bean;

public class SocketCmdBean {
    public String cmd;

    public SocketCmdBean() {
    }

    public SocketCmdBean(String cmd) {
        this.cmd = cmd;
    }
}

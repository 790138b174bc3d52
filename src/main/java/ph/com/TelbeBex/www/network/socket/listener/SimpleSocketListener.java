/*
 * Adds nothing to SocketStatusListener; SocketContext takes this type for its callbacks.
 */
package ph.com.TelbeBex.www.network.socket.listener;

public class SimpleSocketListener extends SocketStatusListener{

}

package ph.com.TelbeBex.www.network.socket.listener;

import okhttp3.WebSocketListener;

/**
 * Adds onReconnect, which SocketContext calls before each retry with the attempt count, starting
 * at 1.
 */
public class SocketStatusListener extends WebSocketListener{

    /**
     * reconnect retry.
     *
     * @param times  reConnect times
     */
    public void onReconnect(int times){

    }

}

package ph.com.TelbeBex.www.network.util;

/**
 * Reports connectivity changes. The second flag says whether the server can be reached, not just
 * whether a network is present.
 */
public interface NetChangeListener {
    /**
     *
     * @param isConnected
     * @param isNetOkWithServer 是否能与服务器连接
     */
    void onNetConnectChanged(boolean isConnected, boolean isNetOkWithServer);
}

/*
 * Keeps one OkHttp WebSocket and its status, forwards its events to a SimpleSocketListener, and
 * retries 5 seconds after any close or failure not caused by shutDown. connect builds a socket
 * from the URL and client suppliers after releasing the previous one, and the callbacks then move
 * status to CONNECTED, CLOSING, CLOSED or DISCONNECT. reconnect posts reConnectRunnable, which
 * counts the attempt, calls onReconnect and connects again. A successful open resets the count and
 * clears userClose.
 */
package ph.com.TelbeBex.www.network.socket;

import android.text.TextUtils;

import androidx.core.util.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.network.socket.listener.SimpleSocketListener;
import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.ThreadUtil;
import ph.com.TelbeBex.www.utils.ToastUtil;

public class SocketContext {
    private static final String TAG = "SocketContext";
    private static final boolean Debug = false;
    //initial status
    static final int UN_START = -1;
    //connectting
    static final int CONNECTING = 0;
    //connected
    static final int CONNECTED = 1;
    //closing
    static final int CLOSING = 2;
    //closed
    static final int CLOSED = 3;
    //disconnect
    static final int DISCONNECT = 4;

    private int status = UN_START;
    //websocket connetct retry counts
    private int mReConnectCount = 0;
    private boolean isReConnect = false;
    /**
     * socket listener
     */
    private final SimpleSocketListener statusListener;

    /**
     * Called twice per connect, once for the emptiness check and once for the request, so the
     * check only covers the first value returned.
     */
    private final Supplier<String> getUrl;

    private final Supplier<OkHttpClient> getClientListener;

    /**
     * Set by shutDown and cleared only when a new socket opens; while true, incoming messages are
     * dropped and close or failure events schedule no retry.
     */
    private boolean userClose = false;
    private WebSocket socket = null;

    //websocket reconnectRunnable
    private final Runnable reConnectRunnable = () -> {
        // A retry that fires after a connection has already opened does nothing and leaves the
        // count unchanged.
        if (status == CONNECTED) {
            return;
        }
        // Counts attempts since the last successful open, so two failures in a row report
        // onReconnect(1) then onReconnect(2), and onOpen resets it to 0.
        mReConnectCount++;
        LogUtil.d(TAG, "reConnectRunnable onReconnect times:" + mReConnectCount);
        SimpleSocketListener listener = SocketContext.this.statusListener;
        if (listener != null) {
            listener.onReconnect(mReConnectCount);
        }
        connect();
    };

    SocketContext(Supplier<String> getUrl, SimpleSocketListener statusListener, Supplier<OkHttpClient> getClientListener) {
        this.getUrl = getUrl;
        this.statusListener = statusListener;
        this.getClientListener = getClientListener;
    }

    void start() {
        connect();
    }

    void connect() {
        OkHttpClient client = null;
        if (getClientListener != null) client = getClientListener.get();
        // Does nothing without a client or a non-empty URL, or while an attempt is pending; status
        // stays CONNECTING until onOpen or onFailure, so a second connect in that window is a
        // no-op.
        if (client == null || getUrl == null || TextUtils.isEmpty(getUrl.get()) || status == CONNECTING) {
            return;
        }
        status = CONNECTING;
        // Releasing the old socket first means its late onClosing, onClosed or onFailure events
        // fail the identity checks below and cannot start another reconnect.
        releaseSocket();
        final OkHttpClient okHttpClient = client;
        socket = okHttpClient.newWebSocket(new Request.Builder().url(getUrl.get()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                status = CONNECTED;
                isReConnect = false;
                socket = webSocket;
                mReConnectCount = 0;
                removeConnectRunnable();
                userClose = false;
                if (statusListener != null) {
                    statusListener.onOpen(webSocket, response);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (userClose) {
                    return;
                }
                if (statusListener != null) {
                    statusListener.onMessage(webSocket, text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (userClose) {
                    return;
                }
                if (statusListener != null) {
                    statusListener.onMessage(webSocket, bytes);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                if (webSocket != socket) return;
                status = CLOSING;
                if (statusListener != null) {
                    statusListener.onClosing(webSocket, code, reason);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (webSocket != socket) return;
                status = CLOSED;
                if (statusListener != null) {
                    statusListener.onClosed(webSocket, code, reason);
                }
                // Only closes that were not requested through shutDown lead to a retry.
                if (!userClose) {
                    reconnect();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket != socket) return;
                status = DISCONNECT;
                if (statusListener != null) {
                    statusListener.onFailure(webSocket, t, response);
                }
                if (!userClose) {
                    reconnect();
                }
            }
        });
    }

    WebSocket getSocket() {
        return socket;
    }

    int getStatus() {
        return status;
    }

    void removeConnectRunnable() {
        ThreadUtil.removeCallbacks(reConnectRunnable);
    }

    void reconnect() {
        // Removing first keeps at most one retry pending, so repeated failures don't stack delayed
        // connects.
        removeConnectRunnable();
        ThreadUtil.runOnUIThreadDelay(reConnectRunnable, 5 * 1000);
    }

    boolean send(String text) {
        // Refuses with a toast until the socket has opened; if status is CONNECTED but socket is
        // null, as after shutDown, it returns false without a toast.
        if (status != CONNECTED) {
            ToastUtil.showShort(R.string.socket_net_un_connect);
            return false;
        }
        boolean isSend = false;
        if (socket != null) {
            isSend = socket.send(text);
        }
        return isSend;
    }

    void shutDown() {
        removeConnectRunnable();
        userClose = true;
        releaseSocket();
    }

    void releaseSocket() {
        if (socket != null) {
            // Sends the normal-closure code 1000 and drops the reference at once, without waiting
            // for the close handshake.
            socket.close(1000, "关闭连接");
            socket = null;
        }
    }

    boolean isReconnect() {
        return isReConnect;
    }

    int getReConnectCount() {
        return mReConnectCount;
    }
}

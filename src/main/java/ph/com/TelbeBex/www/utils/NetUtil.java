/*
 * Tracks whether the device is online and tells registered listeners on the UI thread when that
 * changes. init registers a single system callback for networks with internet capability and seeds
 * lastAvailable from the current state. The callback funnels both gains and losses into onChange,
 * which drops repeats of the last known state. Listeners can be added at any time but hear nothing
 * until init has run.
 */
package ph.com.TelbeBex.www.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ph.com.TelbeBex.www.FreshContext;

/**
 * 网络状态:当前是否联网,网络变化监听
 */
public class NetUtil {

    public static NetUtil getInstance() {
        return Inner.innerUtil;
    }

    private static class Inner {
        public static final NetUtil innerUtil = new NetUtil();
    }

    /**
     * 网络变化监听
     */
    public interface OnNetChangeListener {
        /**
         * @param isAvailable 是否联网
         * @param isWifi      当前是否为WiFi
         */
        void onNetChange(boolean isAvailable, boolean isWifi);
    }

    /**
     * A copy-on-write list, so addListener can run while onChange iterates. Adding the same
     * listener twice makes it called twice per change.
     */
    private final List<OnNetChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered = false;
    private boolean lastAvailable;

    private NetUtil() {
    }

    private ConnectivityManager getManager() {
        return (ConnectivityManager) FreshContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 注册网络变化回调(只注册一次)
     */
    public synchronized void init() {
        // registered is set only after a successful registration, so a missing ConnectivityManager
        // leaves init open to a later retry.
        if (registered) return;
        ConnectivityManager manager = getManager();
        if (manager == null) return;
        // Seeding with the current state means the first onAvailable for an already connected
        // network sends no notification.
        lastAvailable = isConnected();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        manager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Any network that becomes available counts as online without re-querying.
                onChange(true);
            }

            @Override
            public void onLost(Network network) {
                // 可能还有其它网络可用
                onChange(isConnected());
            }
        });
        registered = true;
    }

    public void addListener(OnNetChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public boolean isConnected() {
        ConnectivityManager manager = getManager();
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private boolean isWifi() {
        ConnectivityManager manager = getManager();
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 联网状态变化时在主线程通知
     */
    private void onChange(boolean available) {
        // Example: with lastAvailable already true, a second onAvailable passes true and returns
        // here, so listeners hear each transition once.
        if (available == lastAvailable) return;
        lastAvailable = available;
        // The Wi-Fi state is read now, before posting, so listeners get the value from the moment
        // of the change.
        boolean wifi = isWifi();
        // The zero delay only moves the listener loop onto the UI thread through ThreadUtil.
        ThreadUtil.runOnUIThreadDelay(() -> {
            for (OnNetChangeListener listener : listeners) {
                listener.onNetChange(available, wifi);
            }
        }, 0);
    }
}

/*
 * Base queue entry that reports its lifecycle to registered listeners as integer codes: action()
 * sends Action and finish() sends Finish, synchronously and in registration order. A QueueTrigger
 * registers one listener per entry and reacts to Finish by starting its next entry. priority()
 * orders entries in that queue and is 0 unless overridden.
 */
package ph.com.TelbeBex.www.utils.queue;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里是触发后,操作完成后,再取消/发送监听
 *
 * 有以下方式进行结束
 * 1.显示的时候 action()
 * 2.退出的时候 finish()
 * 3.手动直接调用 finish()
 */
public class IQueueTrigger {



    public static final int Action = 1;
    public static final int Finish = 2;

    private final List<Consumer<Integer>> listeners = new ArrayList<>();


    public void action() {
        sendResult(Action);
    }

    public void finish() {
        sendResult(Finish);
    }

    public void addListener(Consumer<Integer> listener) {
        // Null and already-registered listeners are ignored, so a listener is called at most once
        // per event.
        if (listener != null && !listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(Consumer<Integer> listener) {
            this.listeners.remove(listener);
    }

    protected void sendResult(int status) {
        // A listener must not add or remove listeners on this entry while being notified, since
        // the for-each iterator over the ArrayList would then throw.
        for (Consumer<Integer> listener : listeners) {
            if (listener != null) {
                listener.accept(status);
            }
        }
    }


    public int priority() {
        return 0;
    }

}

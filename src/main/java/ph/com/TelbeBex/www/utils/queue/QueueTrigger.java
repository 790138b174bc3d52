/*
 * Runs queued triggers one at a time, highest priority first. add() puts the queue's own listener
 * on the entry and enqueues it, and an entry is started only while nothing is current. When an
 * entry reports Finish, the next one is polled and its action() is called. Action reports go to
 * actionAction, which does nothing here. maxPriority holds the highest priority seen since the
 * queue last drained, is lowered as entries start or are removed, and is -1 when the queue is
 * empty.
 */
package ph.com.TelbeBex.www.utils.queue;

import androidx.core.util.Consumer;

import java.util.PriorityQueue;

public class QueueTrigger  {

    /**
     * The larger priority comes out first, e.g. 5 before 0; equal priorities have no guaranteed
     * order in a PriorityQueue.
     */
    private final PriorityQueue<IQueueTrigger> queueList = new PriorityQueue<>(8, (o1, o2) ->
            o2.priority() - o1.priority());

    private int maxPriority = -1;

    public PriorityQueue<IQueueTrigger> getQueueList() {
        return queueList;
    }

    private final Consumer<Integer> listener = status -> {
        if (status != null) {
            switch (status) {
                case IQueueTrigger.Action:
                    actionAction();
                    break;
                case IQueueTrigger.Finish:
                    actionFinish();
                    break;
            }
        }
    };

    private IQueueTrigger current = null;


    public IQueueTrigger getCurrent() {
        return current;
    }

    public boolean isEmpty() {
        return current == null && queueList.isEmpty();
    }

    public void setMaxPriority(int maxPriority) {
        this.maxPriority = maxPriority;
    }

    public int getMaxPriority() {
        return maxPriority;
    }

    /**
     * 根据优先级添加
     *
     * @param trigger 不为空而且没存在过
     */
    public void add(IQueueTrigger trigger) {
        if (trigger != null) {
            trigger.addListener(listener);

            //添加队列并执行
            queueList.add(trigger);

            maxPriority = Math.max(trigger.priority(), maxPriority);
            // Example: with maxPriority 3, adding priority 1 only enqueues it, and it starts when
            // a later Finish or tryTrigger polls it. tryTrigger still waits while another entry is
            // current.
            if (maxPriority == trigger.priority()) {
                tryTrigger();
            }
        }
    }

    public void remove(IQueueTrigger trigger) {
        if (trigger != null) {
            trigger.removeListener(listener);

            // The current entry has already been polled out of queueList, so removing it only
            // detaches the listener and leaves current set.
            queueList.remove(trigger);

            //更新优先级
            IQueueTrigger first = queueList.peek();
            if (first != null) {
                // Only lowers maxPriority to the new head's priority; it never raises it.
                maxPriority = Math.min(first.priority(), maxPriority);
            } else {
                maxPriority = -1;
            }
        }
    }


    public void tryTrigger() {
        if (current == null) {
            triggerNext();
        }
    }

    protected void triggerNext() {

        current = queueList.poll();
        if (current != null) {
            maxPriority = Math.min(current.priority(), maxPriority);
            // action() runs synchronously, so an entry that finishes inside action() re-enters
            // triggerNext before this call returns.
            current.action();
        } else {
            maxPriority = -1;
        }
    }

    /**
     * Clears current without polling, so the next tryTrigger or add starts the head entry. The
     * cleared entry keeps the listener, and a later Finish from it still advances the queue.
     */
    public void setCurrentToNull() {
        current = null;
    }

    public void reSetMaxPriority() {
        IQueueTrigger peek = getQueueList().peek();
        if (peek != null) {
            setMaxPriority(peek.priority());
        } else {
            setMaxPriority(-1);
        }
    }


    //结束
    protected void actionFinish() {
        // The listener is shared, so Finish from any registered entry, current or still queued,
        // polls and starts the next one.
        triggerNext();
    }

    //监听
    protected void actionAction() {

    }


}

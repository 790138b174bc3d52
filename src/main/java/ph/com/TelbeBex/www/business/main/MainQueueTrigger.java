/*
 * Coordinates five queue triggers: slots 0 to 3 and a main slot 4, where only the slot chosen by
 * currentIndex competes with the main slot. Each MainActQueueTrigger pairs with a partner: main
 * pairs with the current slot, and every other slot pairs with main. Before the base QueueTrigger
 * runs, checkToAnother compares the two partners by max priority, by whether one already has a
 * current item, and by the priority of their head items. A slot fires only after tryTrigger has
 * set its hasTrigger flag. setCurrentIndex then lets an already-tried slot fire when it becomes
 * current.
 */
package ph.com.TelbeBex.www.business.main;

import java.util.ArrayList;
import java.util.List;

import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.queue.IQueueTrigger;
import ph.com.TelbeBex.www.utils.queue.QueueTrigger;

public class MainQueueTrigger {
    public static int PriorityChooseCity = 100;
    public static int PriorityHomeAct = 0;
    /**
     * The position in this list equals each trigger's index field, and the main trigger sits last
     * at position 4.
     */
    private final List<MainActQueueTrigger> list;
    private int currentIndex;
    private final int MainActIndex = 4;

    public MainQueueTrigger() {
        list = new ArrayList<>();
        currentIndex = 0;
        for (int i = 0; i < 4; i++) {
            list.add(new MainActQueueTrigger(i));
        }
        list.add(new MainActQueueTrigger(MainActIndex));
    }

    private boolean checkIndex(int index) {
        return index >= 0 && index < list.size();
    }

    /**
     * An out-of-range index is ignored silently here and in every other index-taking method.
     */
    public void add(IQueueTrigger trigger, int index) {
        if (checkIndex(index)) {
            list.get(index).add(trigger);
        }
    }

    public void addMain(IQueueTrigger trigger) {
        add(trigger, MainActIndex);
    }

    public void tryTrigger(int index) {
        if (checkIndex(index)) {
            list.get(index).tryTrigger();
        }
    }

    public void tryTriggerMain() {
        tryTrigger(MainActIndex);
    }

    /**
     * A newly current slot runs at once only if tryTrigger was already called on it; otherwise it
     * waits for its own tryTrigger call.
     */
    public void setCurrentIndex(int index) {
        if (checkIndex(index)) {
            currentIndex = index;
            if (list.get(currentIndex).hasTrigger) {
                list.get(currentIndex).tryTrigger();
            }
        }
    }

    public void setMainMaxPriority(int priority) {
        setMaxPriority(MainActIndex, priority);
    }

    public void setMaxPriority(int index, int priority) {
        if (checkIndex(index)) {
            list.get(index).setMaxPriority(priority);
        }
    }


    /**
     * Non-static so that it can read the outer list, currentIndex and MainActIndex.
     */
    public class MainActQueueTrigger extends QueueTrigger {

        /**
         * Set only in tryTrigger and never cleared in this class, so once a queue has been tried
         * it stays eligible.
         */
        private boolean hasTrigger = false;
        private final int index;

        public MainActQueueTrigger(int index) {
            super();
            this.index = index;
        }


        @Override
        public void tryTrigger() {
            LogUtil.e("tryTrigger:" + index);
            hasTrigger = true;
            // With no item running, the max priority is reset before the comparison below uses it.
            if (getCurrent() == null) {
                reSetMaxPriority();
            }

            int triggerId = index == MainActIndex ? currentIndex : MainActIndex;
            // A slot from 0 to 3 that is not current only records hasTrigger and does nothing
            // else.
            if (index == MainActIndex || currentIndex == index) {
                // If this queue wins, its base trigger runs. Otherwise the partner runs instead,
                // but only if the partner has also been tried.
                if (checkToAnother(triggerId, true)) {
                    realTryTrigger();
                } else {
                    MainActQueueTrigger mainActQueueTrigger = list.get(triggerId);
                    if (mainActQueueTrigger != null && mainActQueueTrigger.hasTrigger) {
                        mainActQueueTrigger.realTryTrigger();
                    }
                }
            }
        }

        private void realTryTrigger() {
            super.tryTrigger();
        }

        //优先级处理
        private boolean checkToAnother(int index, boolean isTryTrigger) {
            // Returns false when, on a trigger attempt, the partner's max priority is higher, or
            // when the partner already has a current item. If the partner has been tried and has
            // queued items, the head priorities decide: the higher head wins, and a tie goes to
            // main. For example, main with head 100 against a current slot with head 0 gives true
            // for main. Slot 2 with head 0 against main with head 0 gives false.
            MainActQueueTrigger mainActQueueTrigger = list.get(index);
            if (isTryTrigger && getMaxPriority() < mainActQueueTrigger.getMaxPriority()) {
                return false;
            }
            if (mainActQueueTrigger.getCurrent() != null) {
                return false;
            }
            if (mainActQueueTrigger.hasTrigger && !mainActQueueTrigger.getQueueList().isEmpty()) {
                IQueueTrigger back = (IQueueTrigger) getQueueList().peek();
                // An empty queue here cannot beat a partner that still has items waiting.
                if (back == null) {
                    return false;
                }
                IQueueTrigger another = (IQueueTrigger) mainActQueueTrigger.getQueueList().peek();
                if (another != null) {
                    int backPriority = back.priority();
                    int anotherPriority = another.priority();
                    if (backPriority > anotherPriority) {
                        return true;
                    } else if (backPriority == anotherPriority && this.index == MainActIndex) {
                        return true;
                    }
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void triggerNext() {
            LogUtil.e("triggerNext:" + index);
            // Uses the same partner choice as tryTrigger.
            int triggerId = index == MainActIndex ? currentIndex : MainActIndex;
            tryTriggerNext(triggerId);
        }

        private void realTriggerNext() {
            super.triggerNext();
        }

        private void tryTriggerNext(int nextId) {
            if (checkToAnother(nextId, false)) {
                realTriggerNext();
                // This queue took a new item, so the partner must not also be advanced.
                if (getCurrent() != null) {
                    return;
                }
            }
            if (getCurrent() != null) {
                // If items remain, this queue gives up its current item and priority instead of
                // advancing, so the partner advanced below can go first.
                if (getQueueList().isEmpty()) {
                    realTriggerNext();
                } else {
                    reSetMaxPriority();
                    setCurrentToNull();
                }
            }
            MainActQueueTrigger mainActQueueTrigger = list.get(nextId);
            if (mainActQueueTrigger != null) {
                mainActQueueTrigger.realTriggerNext();
            }
        }
    }


}

/*
 * Lets several dismiss listeners share one Dialog, which itself holds only one. addDismiss reads
 * the dialog's private dismiss message by reflection to find the listener already set. It then
 * installs or reuses a HookDismissListener, which forwards each dismiss to every non-null listener
 * it holds, in the order they were added.
 */
package ph.com.TelbeBex.www.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.ReflectUtil;

public class DialogHookUtil {
    public static void addDismiss(Dialog dialog, DialogInterface.OnDismissListener listener) {
        // A null listener is ignored and the dialog is left unchanged.
        if (listener == null) return;
        try {
            // The dialog keeps its current dismiss listener in the obj of this message
            Field mDismissMessageField = ReflectUtil.findField(Dialog.class, "mDismissMessage");
            Message message = (Message) mDismissMessageField.get(dialog);
            // No listener is set yet, so a new hook holding only the new listener is installed.
            if (message == null) {
                HookDismissListener hookDismissListener = new HookDismissListener();
                hookDismissListener.addListener(listener);
                dialog.setOnDismissListener(hookDismissListener);
            } else if (message.obj instanceof HookDismissListener) {
                HookDismissListener hookDismissListener = (HookDismissListener) message.obj;
                hookDismissListener.addListener(listener);
            } else {
                HookDismissListener hookDismissListener = new HookDismissListener();
                // A plain listener set elsewhere becomes the hook's first entry, so it still runs,
                // before the new one.
                DialogInterface.OnDismissListener listener1 = (DialogInterface.OnDismissListener) message.obj;
                hookDismissListener.addListener(listener1);
                hookDismissListener.addListener(listener);
                dialog.setOnDismissListener(hookDismissListener);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public static class HookDismissListener implements DialogInterface.OnDismissListener {
        private final List<DialogInterface.OnDismissListener> listeners = new ArrayList<>();

        public void addListener(DialogInterface.OnDismissListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        /**
         * Only the first equal entry is removed. A listener that was never added is ignored.
         */
        public void removeListener(DialogInterface.OnDismissListener listener) {
            if (listener != null) {
                listeners.remove(listener);
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            for (DialogInterface.OnDismissListener listener : listeners) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        }
    }
}

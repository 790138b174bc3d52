/*
 * Wraps a Dialog as a queue entry. When a queue starts it, the dialog is shown and Action goes to
 * listeners. When the dialog is dismissed, the entry sends Finish so a QueueTrigger can start its
 * next entry. The dismiss hook is installed once, from the constructor, through onInit.
 */
package ph.com.TelbeBex.www.utils.queue;

import android.app.Dialog;

import ph.com.TelbeBex.www.utils.ContextUtil;
import ph.com.TelbeBex.www.utils.dialog.DialogHookUtil;

public class DialogQueueTrigger extends IQueueTrigger {


    private final Dialog dialog;
    private int priority;

    public DialogQueueTrigger(Dialog dialog) {
        this(dialog, 0);
    }

    public DialogQueueTrigger(Dialog dialog, int priority) {
        this.dialog = dialog;
        this.priority = priority;
        // onInit runs inside the constructor, so a subclass override runs before that subclass's
        // own fields are initialised.
        onInit();
    }

    @Override
    public int priority() {
        return priority;
    }

    protected void onInit() {
        // This hook is what makes the entry send Finish; an override of onInit without it leaves a
        // QueueTrigger with this entry as current, so nothing further starts.
        DialogHookUtil.addDismiss(dialog, dialog -> finish());
    }


    @Override
    public void action() {
        onAction();
        // The dialog is asked to show before Action listeners are told.
        super.action();
    }

    public void onAction() {
        ContextUtil.safeShowDialog(dialog, dialog.getContext());
    }

}

/*
 * A radio button that unchecks itself when clicked again while checked.
 */
package ph.com.TelbeBex.www.view.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 再次点击可取消选中的RadioButton
 */
public class CanUncheckRadioButton extends AppCompatRadioButton {

    public CanUncheckRadioButton(Context context) {
        super(context);
    }

    public CanUncheckRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanUncheckRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // The base radio button toggle only ever checks, so the unchecked branch defers to it and
        // the checked branch unchecks.
        if (isChecked()) {
            //在RadioGroup中时通过clearCheck取消，保证checkedId同步为-1
            if (getParent() instanceof RadioGroup) {
                ((RadioGroup) getParent()).clearCheck();
            } else {
                // Outside a RadioGroup there is no group selection to reset, so the button simply
                // unchecks itself.
                setChecked(false);
            }
        } else {
            super.toggle();
        }
    }
}

/*
 * Horizontal compound view that shows a count of seconds as separate hour, minute and second
 * fields from an inflated layout. setTime stores the value and redraws at once.
 */
package ph.com.TelbeBex.www.business.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.databinding.LayoutHomeModuleTimeBinding;

public class HomeModuleTime extends LinearLayout {
    private final LayoutHomeModuleTimeBinding binding;
    private long time;

    public HomeModuleTime(Context context) {
        this(context, null);
    }

    public HomeModuleTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutHomeModuleTimeBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(HORIZONTAL);
        // Runs with time still 0, so the fields show zeros before setTime is ever called.
        update();
    }

    public void setTime(long time) {
        this.time = time;
        update();
    }

    private void update() {
        // Example: 3725 gives h = 1, m = 125 / 60 = 2 and s = 5. Hours are not capped at 24, so
        // 90000 shows 25.
        long t = time;
        long h = t / 3600;
        long m = (t % 3600 / 60);
        long s = (t % 60);
        // Values below 10 are formatted through the home_module_flash_sale_time string resource,
        // and all other values are printed as plain numbers.
        if (h < 10) {
            binding.hour.setText(getContext().getString(R.string.home_module_flash_sale_time, h));
        } else {
            binding.hour.setText(String.valueOf(h));
        }
        if (m < 10) {
            binding.minute.setText(getContext().getString(R.string.home_module_flash_sale_time, m));
        } else {
            binding.minute.setText(String.valueOf(m));
        }
        if (s < 10) {
            binding.second.setText(getContext().getString(R.string.home_module_flash_sale_time, s));
        } else {
            binding.second.setText(String.valueOf(s));
        }
    }
}

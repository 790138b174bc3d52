/*
 * Shows a countdown to a stored end time as zero-padded hours, minutes and seconds. setTime only
 * stores the end time. The text changes only when updateTime runs, which compares the end time
 * with GlobalUtil's current time.
 */
package ph.com.TelbeBex.www.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.math.max
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.databinding.LayoutGroupTimeBinding

class GroupTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutGroupTimeBinding

    /**
     * Milliseconds, compared with GlobalUtil's currentTime, so both must use the same clock.
     */
    private var endTime: Long = 0

    init {
        isClickable = true
        init(context)
    }

    private fun init(context: Context) {
        binding = LayoutGroupTimeBinding.inflate(LayoutInflater.from(context), this)
        binding.hour.text = "00"
        binding.minute.text = "00"
        binding.second.text = "00"
    }

    fun setTime(endTime: Long = 0) {
        this.endTime = endTime
    }

    /**
     * Example: 3,723,000 ms left gives hour 1, minute 2, second 3, shown as 01, 02, 03. A past end
     * time clamps to 0 and shows 00. Hours are not wrapped at 24, so 100 or more hours show three
     * digits.
     */
    fun updateTime() {
        var remain = endTime - GlobalUtil.getInstance().currentTime()
        remain = max(remain, 0L)
        val hour = remain / (60 * 60 * 1000)
        binding.hour.text = (if (hour >= 10) "" else "0") + hour
        val minute = remain % (60 * 60 * 1000) / (60 * 1000)
        binding.minute.text = (if (minute >= 10) "" else "0") + minute
        val second = remain % (60 * 1000) / 1000
        binding.second.text = (if (second >= 10) "" else "0") + second
    }
}

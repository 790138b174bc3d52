/*
 * Blocks the same activity from being launched twice in quick succession. startActivitySelfCheck
 * takes a tag from the intent's component class name, or from its action when there is no
 * component. It refuses the launch if that tag matches the last accepted one within checkMillis of
 * uptime. Only accepted launches record the tag and time.
 */
package ph.com.TelbeBex.www.utils.activity

import android.content.Intent
import android.os.SystemClock

/**
 *  真实需要场景如下：
 *  1、对于启动Activity的时候，使用一定唯一的tag，处理activity短时间内重复启动的问题。
 *  2、如果启动任意Activity，使用classname作为任意Activity的tag
 *  3、如果Intent没有指定组件，使用：Action作为tag
 *  4、默认：800毫秒
 */
class StartActivityUtil {
    private var mActivityJumpTag: String? = null
    private var mActivityJumpTime: Long = 0
    private var checkMillis = 800

    fun setCheckMillis(checkMillis: Int) {
        this.checkMillis = checkMillis
    }

    fun startActivitySelfCheck(intent: Intent): Boolean {
        var startFlag = true
        val className = if (intent.component != null) {
            intent.component?.className
        } else if (intent.action != null) {
            intent.action
        } else {
            // An intent with neither a component nor an action always passes and leaves the
            // recorded state unchanged.
            return startFlag
        }
        // Example: last accepted at 10000 with checkMillis 800, so a call at 10700 is refused and
        // a call at 10801 passes.
        if (className == mActivityJumpTag && mActivityJumpTime >= SystemClock.uptimeMillis() - checkMillis) {
            startFlag = false
        }
        if (startFlag) {
            mActivityJumpTag = className
            mActivityJumpTime = SystemClock.uptimeMillis()
        }
        return startFlag
    }

}

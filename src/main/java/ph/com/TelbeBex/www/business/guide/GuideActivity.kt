/*
 * Shows a four-image guide in a ViewPager tied to a page indicator, and reveals a start button
 * only on the last page. The page listener animates the button in or out, and its visibility
 * doubles as the shown or hidden state. Tapping start routes to the main screen or to the pending
 * start intent held by RouterUtil, then finishes the guide.
 */
package ph.com.TelbeBex.www.business.guide

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.viewpager.widget.ViewPager
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.business.router.RouterUtil
import ph.com.TelbeBex.www.databinding.ActivityGuideBinding
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    private lateinit var adapter: GuideAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setClick(binding.start)
        ConfigDeviceUtil.setNoGuideShow()

        // The button starts shrunk to nothing and transparent, so the overshoot animation can grow
        // it from zero size.
        binding.start.scaleX = 0f
        binding.start.scaleY = 0f
        binding.start.alpha = 0f

        adapter = GuideAdapter(
            intArrayOf(
                R.drawable.ic_guide_image1,
                R.drawable.ic_guide_image2,
                R.drawable.ic_guide_image3,
                R.drawable.ic_guide_image4,
            )
        )
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(GuidePageChange())
    }

    override fun createViewBinding(inflater: LayoutInflater) = ActivityGuideBinding.inflate(inflater)

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.start -> {
                // Without a pending start intent open the main screen; otherwise route to it,
                // placing the main screen beneath it unless it already is the main screen
                if (RouterUtil.startIntent == null) {
                    NavigatorUtil.openMain(this)
                } else {
                    if (RouterUtil.isMainIntent(RouterUtil.startIntent)) {
                        startActivity(RouterUtil.startIntent)
                    } else {
                        startActivities(arrayOf(NavigatorUtil.buildMain(this), RouterUtil.startIntent))
                    }
                    // Clearing the shared intent means it is routed only once.
                    RouterUtil.startIntent = null
                }
                finish()
            }
            else -> {}
        }
    }

    override fun fullFitsNotchScreen() = true

    override fun isFullScreen() = true

    /**
     * Returning true consumes every key event, back included, so start is the way out of the
     * guide.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) = true

    private inner class GuidePageChange : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // With four images, count - 1 is 3, so selecting page 3 reveals the button. Selecting
            // any other page hides it only if it is visible. Checking visibility first keeps
            // repeated selections from restarting an animation.
            if (position == adapter.count - 1 && binding.start.visibility == View.GONE) {
                binding.start.animate().setDuration(400L).alpha(1f).scaleX(1f).scaleY(1f).setInterpolator(OvershootInterpolator()).start()
                binding.start.visibility = View.VISIBLE
            } else if (binding.start.visibility == View.VISIBLE) {
                binding.start.animate().setDuration(400L).alpha(0f).scaleX(0f).scaleY(0f).setInterpolator(DecelerateInterpolator()).start()
                binding.start.visibility = View.GONE
            }
        }
    }
}

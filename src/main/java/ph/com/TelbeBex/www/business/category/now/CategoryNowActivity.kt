/*
 * Restyles the shared category main screen for this variant. onInit edits the title and subtitle
 * size, colour, constraints and text on the inherited binding, and then runs the parent's onInit.
 * The overrides supply type 10 and this screen's background drawable.
 */
package ph.com.TelbeBex.www.business.category.now

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.category.CategoryMainActivity
import ph.com.TelbeBex.www.databinding.ActivityCategoryMainBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

class CategoryNowActivity : CategoryMainActivity() {

    override fun onInit(savedInstanceState: Bundle?) {
        (binding as ActivityCategoryMainBinding).image.setImageResource(imageRes())
        //title
        (binding as ActivityCategoryMainBinding).title.let {
            it.textSize = 20f
            it.setTextColor(ContextCompat.getColor(this, R.color.white))
            (it.layoutParams as ConstraintLayout.LayoutParams).let { p ->
                p.horizontalBias = 0.40f
                // Pinning both start and end to the parent lets horizontalBias 0.40 place the
                // title 40% of the way across the free space, left of centre, and marginStart 0
                // keeps that position from shifting.
                p.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                p.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                p.verticalBias = 0.373f
                p.marginStart = 0
                // Assigning layoutParams back makes the view request a new layout with the edited
                // values.
                it.layoutParams = p
            }
        }
        (binding as ActivityCategoryMainBinding).title.setText(R.string.category_now_title)
        //subTitle
        (binding as ActivityCategoryMainBinding).subTitle.let {
            it.textSize = 16f
            it.setTextColor(ContextCompat.getColor(this, R.color.white))
            (it.layoutParams as ConstraintLayout.LayoutParams).let { p ->
                p.horizontalBias = 0.40f
                p.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                p.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                p.marginStart = 0
                // Clearing the parent top and bottom links lets topToBottom on the title stack the
                // subtitle just below it, with a 5 dp gap.
                p.topToTop = ConstraintLayout.LayoutParams.UNSET
                p.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                p.topToBottom = R.id.title
                p.topMargin = DisplayUtil.dp2px(5f)
                it.layoutParams = p
            }
        }
        (binding as ActivityCategoryMainBinding).subTitle.setText(R.string.category_now_sub_title)
        super.onInit(savedInstanceState)
    }

    override fun getType() = 10

    override fun imageRes() = R.drawable.bg_category_now

}

/*
 * Shows the cart screen by placing a CartFragment, built from cartType(), into the content
 * container of a plain frame layout, so subclasses can reuse the screen for another cart by
 * overriding cartType().
 */
package ph.com.TelbeBex.www.business.main.cart

import android.os.Bundle
import android.view.LayoutInflater
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.business.main.CartFragment
import ph.com.TelbeBex.www.databinding.LayoutFrameLayoutBinding

open class NowCartActivity: BaseActivity<LayoutFrameLayoutBinding>() {

    override fun createViewBinding(inflater: LayoutInflater): LayoutFrameLayoutBinding {
        return LayoutFrameLayoutBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Committed now and allowing state loss, so the fragment is attached before onInit returns
        // and no exception is thrown if state was already saved.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content, CartFragment.getInstance(cartType()))
        }.commitNowAllowingStateLoss()
    }

    /**
     * Default type passed to CartFragment.getInstance.
     */
    open fun cartType(): Int = 10
}

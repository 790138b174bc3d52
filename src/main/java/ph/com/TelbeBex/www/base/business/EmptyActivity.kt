/*
 * Activity base whose layout is LayoutEmptyBinding and whose status-bar setup is turned off by an
 * empty override.
 */
package ph.com.TelbeBex.www.base.business

import android.view.LayoutInflater

import ph.com.TelbeBex.www.databinding.LayoutEmptyBinding

abstract class EmptyActivity : BaseActivity<LayoutEmptyBinding>() {

    override fun createViewBinding(inflater: LayoutInflater): LayoutEmptyBinding {
        return LayoutEmptyBinding.inflate(inflater)
    }

    override fun initStatusBar() {

    }

}

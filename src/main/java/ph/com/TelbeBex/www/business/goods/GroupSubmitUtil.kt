/*
 * Gates entry to the group submit screen behind a login check and a server check, for a host that
 * is either a BaseActivity or a BaseFragment. Every helper picks its target from isAct, so the
 * chosen host must be non-null; the other one is ignored. groupCheckGo shows loading and asks
 * GroupViewModel to check, and the observer registered by initObserver hides loading and then
 * either opens the submit screen with the same ids or shows a toast. initObserver therefore has to
 * be called once before checks run, or the loading indicator is never hidden.
 */
package ph.com.TelbeBex.www.business.goods

import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

/**
 * 拼团前置检查工具类
 *
 * @param activity 添加实例为ACT（activity和fragment只能使用其中一个，其余的null）
 * @param fragment 添加实例为Fragment
 * @param isAct true-activity，false-fragment
 */
class GroupSubmitUtil(
    private val activity: BaseActivity<*>? = null,
    private val fragment: BaseFragment<*>? = null,
    private val isAct: Boolean = activity != null,
    private val showDialog: Boolean = false
) {

    /**
     * The if is evaluated when this object is built, so the host's non-null check happens here,
     * and the view model is scoped to that host and shared with its other users.
     */
    private val viewModel: GroupViewModel by if (isAct) {
        activity!!.viewModels<GroupViewModel>()
    } else {
        fragment!!.viewModels<GroupViewModel>()
    }

    private fun lifecycleScope() = if (isAct) {
        activity!!.lifecycleScope
    } else {
        fragment!!.lifecycleScope
    }

    private fun lifecycleOwner() = if (isAct) {
        activity!!
    } else {
        // For a fragment, observation is tied to the view lifecycle, so initObserver needs the
        // fragment's view to exist.
        fragment!!.viewLifecycleOwner
    }

    private fun getContext() = if (isAct) {
        activity!!
    } else {
        fragment!!.requireContext()
    }

    private fun showLoading() {
        if (isAct) {
            activity?.showLoading()
        } else {
            fragment?.showLoading()
        }
    }

    private fun hideLoading() {
        if (isAct) {
            activity?.hideLoading()
        } else {
            fragment?.hideLoading()
        }
    }

    private fun toast(msg: String) {
        if (isAct) {
            activity?.toast(msg)
        } else {
            fragment?.toast(msg)
        }
    }

    fun initObserver() {
        // Each outcome hides the loading that startCheck showed.
        viewModel.checkLiveData.observe(lifecycleOwner(), object : StateObserver<Pair<Long?, Long?>>() {

            override fun onDataChange(data: Pair<Long?, Long?>) {
                hideLoading()
                NavigatorUtil.openGroupSubmit(getContext(), data.first, data.second)
            }

            // A success with no data is reported as a parse error, so it ends in the same toast
            // path.
            override fun onDataEmpty() {
                onError(CustomException.parseError())
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }

        })
    }

    /**
     * 检查是否能开团或者拼团
     */
    fun groupCheckGo(pinId: Long? = null, teamId: Long? = null) {
        // The check starts only from inside the callback given to checkLogin.
        NavigatorUtil.checkLogin(getContext()) {
            if (showDialog) {
                startCheck(pinId, teamId)
            } else {
                startCheck(pinId, teamId)
            }
        }
    }

    private fun startCheck(pinId: Long? = null, teamId: Long? = null) {
        showLoading()
        viewModel.checkGroup(pinId, teamId)
    }

}

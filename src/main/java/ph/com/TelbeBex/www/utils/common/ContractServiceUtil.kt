/*
 * Opens the customer-service web page for either an activity or a fragment host. contactService
 * first tries a URL built from the cached app info. If that URL is empty, it shows loading, stamps
 * requestTime and loads fresh app info in the host's lifecycle scope. The observer registered by
 * each constructor receives the result and opens the page only when the response carries the same
 * requestTime. Errors are shown as a toast, and the finish callback hides the loading.
 */
package ph.com.TelbeBex.www.utils.common

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.AppInfoBean
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.network.CustomException

/**
 * isAct decides which host the accessors below dereference, and each secondary constructor sets
 * exactly that one host.
 */
class ContractServiceUtil(private val isAct: Boolean) {
    private var activity: BaseActivity<*>? = null
    private var fragment: BaseFragment<*>? = null

    constructor(activity: BaseActivity<*>) : this(true) {
        this.activity = activity
        listenerObserver()
    }

    constructor(fragment: BaseFragment<*>) : this(false) {
        this.fragment = fragment
        listenerObserver()
    }

    /**
     * These accessors assume the host matching isAct has been assigned.
     */
    private val lifecycleScope: LifecycleCoroutineScope
        get() = if (isAct) activity!!.lifecycleScope else fragment!!.lifecycleScope

    private val lifecycleOwner: LifecycleOwner
        get() = if (isAct) activity!! else fragment!!

    private val context: Context
        get() = if (isAct) activity!! else fragment!!.requireContext()

    private fun showLoading() =
        if (isAct) activity?.showLoading() else fragment?.showLoading()

    private fun hideLoading() =
        if (isAct) activity?.hideLoading() else fragment?.hideLoading()

    private fun toast(msg: String) =
        if (isAct) activity?.toast(msg) else fragment?.toast(msg)

    private var orderId = 0L

    private var reason: String? = null

    fun contactService(orderId: Long = 0, reason: String? = null) {
        this.orderId = orderId
        this.reason = reason
        if (!startService(GlobalUtil.getInstance().appInfoBean)) {
            showLoading()
            // Each new call overwrites this stamp, so a response still in flight from an earlier
            // call no longer matches and is ignored.
            requestTime = GlobalUtil.getInstance().currentTime()
            // fetch the latest app info; the result arrives through the observer
            lifecycleScope.launch {
                GlobalUtil.getInstance().loadAppInfo()
            }
        }
    }


    private var requestTime = 0L

    /**
     * This runs in the constructors only after the host is assigned, because lifecycleOwner
     * dereferences it. The observer lives as long as that host's lifecycle.
     */
    private fun listenerObserver() {
        GlobalUtil.getInstance().viewModel.appInfoLiveData.observe(
            lifecycleOwner, object : StateObserver<AppInfoBean>() {
                override fun onDataChange(data: AppInfoBean) {
                    // in case of request conflict, filter it
                    if (data.requestTime == requestTime) {
                        startService(data)
                    }
                }

                override fun onError(e: CustomException) {
                    toast(e.displayMessage)
                }

                override fun onFinish() {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Returns false when the built URL is null or empty, so contactService falls back to fetching.
     * Returns true once the web view has been opened.
     */
    private fun startService(appInfoBean: AppInfoBean?): Boolean {
        val url = GlobalUtil.buildServiceUrl(appInfoBean)
        if (TextUtils.isEmpty(url)) return false
        NavigatorUtil.openWebView(context, url)
        return true
    }
}

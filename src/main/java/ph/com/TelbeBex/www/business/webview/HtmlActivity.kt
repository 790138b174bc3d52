/*
 * Shows one of several server-provided HTML pages, chosen by the integer "extra_type" intent
 * extra. initParams stores the type and sets the title. afterInit registers the observer. onResume
 * calls reloadData when the load state allows it, which asks HtmlViewModel for the page. The
 * observer then renders the HTML or the error into the WebView and marks the load as succeeded or
 * failed.
 */
package ph.com.TelbeBex.www.business.webview

import android.widget.FrameLayout
import androidx.activity.viewModels
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.UrlHelper
import ph.com.TelbeBex.www.utils.DisplayUtil

class HtmlActivity : WebViewActivity() {

    private val viewModel: HtmlViewModel by viewModels()

    private var type = 0

    override fun initParams(): Boolean {
        // A missing extra yields 0, which makes initParams return false; a positive type not
        // matched below leaves the title unchanged but still counts as valid.
        type = intent.getIntExtra("extra_type", 0)
        when (type) {
            HtmlDataBean.TypeAboutUs -> setActionBarTitle(R.string.setting_about_us)
            HtmlDataBean.TypePrivacy -> setActionBarTitle(R.string.login_agreement_privacy_title)
            HtmlDataBean.TypeExchange -> setActionBarTitle(R.string.order_after_sales_exchange_tips)
            HtmlDataBean.TypeUserProtocol -> setActionBarTitle(R.string.login_agreement_user_title)
            HtmlDataBean.TypeExpress -> setActionBarTitle(R.string.express_shipping_instructions)
        }
        // Copies whatever title the action bar shows now; the !! throws if topActionBar is null.
        webViewTitle = topActionBar!!.title
        return type > 0
    }

    override fun afterInit() {
        webView.apply {
            // The cast assumes the WebView's parent is a FrameLayout; other layout params would
            // throw ClassCastException.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                marginStart = DisplayUtil.dp2px(15f)
                marginEnd = DisplayUtil.dp2px(15f)
            }
        }
        initListener()
    }

    private fun initListener() {
        viewModel.dataLiveData.observe(this, object : StateObserver<HtmlDataBean>(){
            override fun onDataChange(data: HtmlDataBean) {
                // Passing a base URL lets relative links and resources in the server HTML resolve
                // against UrlHelper.getBaseUrl().
                webView.loadDataWithBaseURL(
                    UrlHelper.getBaseUrl(),
                    UrlHelper.getHtmlData(data.content),
                    "text/html",
                    "UTF-8", null
                )
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                showError(e)
                loadState().loadFailed()
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    override fun reloadData() {
        super.reloadData()
        showLoading()
        viewModel.getHtml(type)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a fetch starts whenever loadState reports it can load, not only
        // on first start.
        if (loadState().canLoad()) {
            showLoading()
            reloadData()
        }
    }
}

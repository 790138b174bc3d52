/*
 * Shows a web page in a CustomWebView and sends images the user picks back to that page. onInit
 * sets up the image picker, inflates the web view and calls initParams to resolve the URL; if that
 * fails, the activity finishes before anything loads. When the page asks for a file, a chooser
 * dialog starts the camera or the gallery, the chosen Uri is compressed through the view model,
 * and returnImage passes the file, or null, to the web view. The startChooseImage flag ties the
 * dialog, picker and compression steps together, so dismissals and failures report null only in
 * the right state.
 */
package ph.com.TelbeBex.www.business.webview

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.HashMap
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.user.DialogChooseImage
import ph.com.TelbeBex.www.databinding.ActivityWebviewBinding
import ph.com.TelbeBex.www.databinding.LayoutWebViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.UrlHelper
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.image.PictureSelectUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * Open so subclasses can override initParams, afterInit and webViewTitle to change how the URL is
 * built and loaded.
 */
open class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    protected var url: String? = null
    protected lateinit var webView: CustomWebView
    private lateinit var selectUtil: PictureSelectUtil
    // True while the user is picking an image after choosing an option in the dialog
    private var startChooseImage = false
    private var chooseImage: DialogChooseImage? = null
    private val viewModel by viewModels<WebViewViewModel>()
    private lateinit var webViewBinding: LayoutWebViewBinding
    /**
     * When this is non-empty, titles reported by the page never replace the action bar title.
     */
    open var webViewTitle: String? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(inflater)
    }

    protected open fun initParams(): Boolean {
        url = intent.getStringExtra("extra_url")
        if (TextUtils.isEmpty(url)) {
            finish()
            return false
        }
        if (!URLUtil.isNetworkUrl(url)) {
            url = "https://$url"
        }
        val token = UserUtil.getInstance().token
        if (!TextUtils.isEmpty(token) && UrlHelper.isShopUrl(url)) {
            val params: MutableMap<String, String> = HashMap()
            params["token"] = token
            url = StringUtil.urlAppendParams(url, params)
        }
        // Keeps the action bar's current title, so a preset title takes priority over page titles.
        webViewTitle = topActionBar?.getTitle()
        return true
    }

    override fun onInit(savedInstanceState: Bundle?) {
        selectUtil = PictureSelectUtil(activity = this) {
            afterSelect(it)
        }
        // Sends null only while a choice is in progress, so the page's pending file request still
        // gets an answer.
        selectUtil.failedListener = androidx.core.util.Consumer {
            if (startChooseImage) {
                returnImage(null)
            }
        }
        // Inflated without attaching, then added at index 0, so it is drawn beneath the other
        // children of the layout.
        webViewBinding = LayoutWebViewBinding.inflate(layoutInflater, binding.webViewLayout, false)
        webView = webViewBinding.root
        if (!initParams()) {
            finish()
            return
        }
        binding.webViewLayout.addView(webView, 0)
        webView.setMixedContent(true)
        webView.setLoadingProgressBar(binding.loadingProgressbar)
        webView.setLoadingCanTouch(true)
        webView.requestFocusFromTouch()
        webView.setCallBack(object : CustomWebViewCallBack() {
            override fun onReceivedTitle(view: WebView, title: String) {
                if (TextUtils.isEmpty(webViewTitle)) {
                    setActionBarTitle(title)
                }
            }

            override fun onChooseFile(image: Boolean) {
                if (image) {
                    showChooseImage()
                }
            }
        })
        webView.setMixedContent(true)
        webView.setCanLongClick(false)
        webView.setCustomWebViewListener { _, url ->
            NavigatorUtil.openWebView(this@WebViewActivity, url)
            true
        }
        afterInit()
    }

    protected open fun afterInit() {
        // Safe only because initParams has set url before this runs; an overriding initParams must
        // keep it non-null.
        webView.loadUrl(url!!)
        listenerObserver()
    }

    private fun listenerObserver() {
        // Success and error both end in returnImage, which clears startChooseImage for the next
        // request.
        viewModel.getCompressLiveData().observe(this, object : StateObserver<File>() {
            override fun onDataChange(data: File) {
                returnImage(data)
            }

            override fun onError(e: CustomException) {
                toast(R.string.string_choose_failed)
                returnImage(null)
            }
        })
    }

    private fun showChooseImage() {
        // The dialog is built once and reused. The listener receives true for the camera and false
        // for the gallery.
        if (chooseImage == null) {
            chooseImage = DialogChooseImage.Builder(this).setListener_2 {
                // Set before selection starts, so a dismissal after an option is picked does not
                // also report null.
                startChooseImage = true
                if (it) {
                    selectUtil.startTakePhoto()
                } else {
                    selectUtil.startChooseLocal()
                }
            }.build()?.apply {
                // Dismissed without picking an option: report an empty result to the page
                setOnDismissListener {
                    if (!startChooseImage) {
                        returnImage(null)
                    }
                }
            }
        }
        ContextUtil.safeShowDialog(chooseImage, this)
    }

    private fun afterSelect(uri: Uri) {
        // Tied to the activity's lifecycle, so the compression is cancelled if the activity is
        // destroyed.
        this.lifecycleScope.launch {
            viewModel.compress(contentResolver, uri)
        }
    }

    private fun returnImage(file: File?) {
        startChooseImage = false
        webView.returnResult(file)
    }

    override fun onDestroy() {
        selectUtil.destroy()
        super.onDestroy()
    }

    /**
     * The toolbar button skips the page history and leaves directly, unlike the back key below.
     */
    override fun leftClick() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        webView.startResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    private fun destroyWebView() {
        binding.webViewLayout.removeAllViews()
        webView.destroy()
        selectUtil.destroy()
    }

    override fun onStop() {
        super.onStop()
        // Tears down the web view at onStop when ContextUtil reports the activity as no longer
        // alive.
        if (!ContextUtil.isAlive(this)) {
            destroyWebView()
        }
    }
}

/*
 * Wraps the platform WebView with app-wide settings, a JavaScript bridge, page-event tracking and
 * cleanup tied to the view's visibility and window lifecycle. Events from the page, the
 * WebViewClient, the WebChromeClient, the bridge and downloads become Messages on PostHandler,
 * which forwards them to an optional CustomWebViewCallBack on the main thread. Shared flags such
 * as mPageIsLoading and loadError are written by the page callbacks and read when routing URLs and
 * when reporting load completion. File choosing is split in two: the chrome client stores the
 * platform callback and asks callBack to pick a file, and the host must later answer through
 * returnResult. Fullscreen video adds the player's view to the activity's decor view and restores
 * it when hidden.
 */
package ph.com.TelbeBex.www.business.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ph.com.TelbeBex.www.base.business.BaseActivity;
import ph.com.TelbeBex.www.utils.AppUtils;
import ph.com.TelbeBex.www.utils.ContextUtil;
import ph.com.TelbeBex.www.utils.GsonUtil;
import ph.com.TelbeBex.www.utils.LogUtil;
import ph.com.TelbeBex.www.utils.MathUtil;
import ph.com.TelbeBex.www.utils.common.NavigatorUtil;
import ph.com.TelbeBex.www.utils.window.WindowFullScreenUtil;

public class CustomWebView extends WebView {

    /**
     * Message.what codes for PostHandler; each selects exactly one callBack method, so a new event
     * needs both a code here and a case in handleMessage.
     */
    private static final int postShouldOverrideUrlLoading = 0;
    private static final int postLoadResource = 1;
    private static final int postReceivedTitle = 2;
    private static final int postPageFinished = 3;
    private static final int postDownloadStart = 4;
    private static final int postSetTitle = 5;
    private static final int postJsShowDescription = 6;
    private static final int postResize = 7;
    private static final int postLoadFinish = 8;

    private PostHandler postHandler;

    private boolean debug = false;
    private ContentLoadingProgressBar loadingProgressBar;

    /**
     * Single-Uri file callback used below API 21, filled by openFileChooser and answered once by
     * returnResult.
     */
    private ValueCallback<Uri> mKitkatFilePathCallback;
    /**
     * Uri-array file callback used from API 21, filled by onShowFileChooser and answered once by
     * returnResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Set by onPageStarted and cleared by onPageFinished or when progress reaches 100;
     * shouldOverrideUrlLoading reads it to let in-flight navigations through.
     */
    private boolean mPageIsLoading;
    private AlphaAnimation alphaAnimation;
    /**
     * Tracks whether the view was last made GONE or INVISIBLE, so onDetachedFromWindow only
     * destroys a view that was hidden first.
     */
    private boolean isGone = false;
    private boolean onLongClickEvent = false;
    private boolean canLongClick = true;
    private boolean isShowImageChoose = false;
    private CustomWebViewCallBack callBack;
    private CustomWebViewListener customWebViewListener;

    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Orientation the activity requested before fullscreen video, put back by onHideCustomView.
     */
    private int mOriginalOrientation;
    private WindowFullScreenUtil fullScreenUtil;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != GONE && visibility != INVISIBLE) {
            isGone = false;
            startResume();
        } else {
            isGone = true;
            startPause();
            freeMemory();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach while still visible leaves the WebView alive, so it can be reattached; only a
        // hidden view is torn down here.
        if (isGone) {
            removeJavascriptInterface("Android");
            destroy();
        }
    }


    /**
     * Looks up the public isPaused method by reflection; if it is missing or the call throws, the
     * error is logged and false is returned, so startPause still calls onPause.
     */
    public boolean isWebviewPaused() {
        try {
            Method method = WebView.class.getMethod("isPaused");
            return (Boolean) method.invoke(this);
        } catch (Exception e) {
            LogUtil.e("WebView isPaused:" + e.getMessage());
        }
        return false;
    }

    public void startPause() {
        if (!isWebviewPaused()) {
            onPause();
        }
    }


    /**
     * Layout preview has no live WebView, so nothing is resumed there.
     */
    public void startResume() {
        if (isInEditMode()) {
            return;
        }
        onResume();
        // The stored redirect is loaded at most once per set of goWxPay, because the flag is
        // cleared before the load.
        if (goWxPay && !TextUtils.isEmpty(wxPayRedirectUrl)) {
            goWxPay = false;
            loadUrl(wxPayRedirectUrl);
        }
    }


    /**
     * True only while a fullscreen video view from onShowCustomView is on screen.
     */
    public boolean isFullVideo() {
        return mCustomView != null && mCustomViewCallback != null;
    }

    public boolean isLoadError() {
        return loadError;
    }


    /**
     * Passes 0 when mixed content is wanted and 2 otherwise; below API 21 the setter is looked up
     * by reflection and any failure is only logged.
     */
    public void setMixedContent(boolean isMixedContent) {
        int mode = isMixedContent ? 0 : 2;
        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(mode);
        } else {
            try {
                Method setMixedContentMode =
                        WebSettings.class.getMethod("setMixedContentMode", int.class);

                setMixedContentMode.invoke(this.getSettings(), mode);
                LogUtil.d(
                        "Successfully set MIXED_CONTENT_COMPATIBILITY_MODE");
            } catch (Exception e) {
                LogUtil.e("Error calling setMixedContentMode: " + e.getMessage()
                );
            }
        }
    }


    /**
     * Walks hidden WebView fields (mWebViewCore, then mBrowserFrame, then the static
     * sConfigCallback) and replaces its window manager; if the static is null it returns quietly,
     * and any failed lookup is only logged.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
            LogUtil.e("" + e.toString());
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Guards the cleanup in destroy so it runs once, even though destroy can be reached from both
     * onDetachedFromWindow and a host call.
     */
    private boolean isDestroy = false;

    @Override
    public void destroy() {
        // Cleanup errors are logged and swallowed so that super.destroy below is still reached on
        // every call.
        if (!isDestroy) {
            try {
                setConfigCallback(null);
                WebSettings webSettings = getSettings();
                if (webSettings != null) {
                    webSettings.setJavaScriptEnabled(false);
                }
                removeAllViews();
                destroyDrawingCache();
                setWebChromeClient(null);
                setWebViewClient(null);
                stopLoading();
                clearFormData();
                clearCache(true);
                clearHistory();
                // CookieManager is a process-wide instance, so clearing it here also removes
                // cookies seen by every other WebView in the app.
                CookieManager cookieManager = CookieManager.getInstance();
                // Before API 21 cookie removal goes through CookieSyncManager, which must be
                // created before its sync is used.
                if (Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.createInstance(getContext());
                    cookieManager.removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                } else {
                    cookieManager.removeAllCookies(null);
                    cookieManager.flush();
                }
                freeMemory();
            } catch (Exception e) {
                LogUtil.e("onDestroy:" + e.toString());
            }
            isDestroy = true;
        }
        super.destroy();
    }


    /**
     * Skipped in the layout editor; otherwise sets up the fade animation, the handler, settings,
     * clients, the bridge and listeners in one pass.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }

        // Fades the progress bar from fully opaque to transparent over 500 ms when a page reaches
        // 100%.
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);

        postHandler = new PostHandler(this);


        WebSettings webSettings = getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

        // 不让出现横向滚动条
        webSettings.setUseWideViewPort(false);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //对网页进行缩放
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 地理位置
        webSettings.setDatabaseEnabled(true);
        // Private app directory reused as the geolocation database path below.
        String dir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true); //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        // Prefixes the default user agent with "fresh" and the app version, so pages can tell
        // requests come from this app.
        getSettings().setUserAgentString("fresh " + AppUtils.getVersionName() + " " + getSettings().getUserAgentString());
        setWebViewClient(new CustomWebClient());
        // Pages reach JsInterface as window.EmkInterface; its methods run on the bridge thread,
        // not the UI thread.
        addJavascriptInterface(new JsInterface(), "EmkInterface");
        setWebChromeClient(new CustomWebChromeClient());
        //下载
        setDownloadListener(new WebViewDownLoadListener());

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setMixedContent(true);
        webSettings.setLoadsImagesAutomatically(true);
        setOnLongClickListener(new CustomLongClick());
        // Uses the application context's window manager so the hidden config callback does not
        // hold an activity.
        setConfigCallback((WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

    }


    public boolean isShowImageChoose() {
        return isShowImageChoose;
    }

    public void setShowImageChoose(boolean showImageChoose) {
        isShowImageChoose = showImageChoose;
    }

    public boolean isOnLongClickEvent() {
        return onLongClickEvent;
    }


    public void setOnLongClickEvent(boolean onLongClickEvent) {
        this.onLongClickEvent = onLongClickEvent;
    }

    public void setCanLongClick(boolean canLongClick) {
        this.canLongClick = canLongClick;
    }

    public void setLoadingProgressBar(ContentLoadingProgressBar progressBar) {
        this.loadingProgressBar = progressBar;
    }

    public void setCallBack(CustomWebViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCustomWebViewListener(CustomWebViewListener customWebViewListener) {
        this.customWebViewListener = customWebViewListener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(callback, type);
    }


    /**
     * Moves events onto the main looper and holds the view weakly, so pending messages do not keep
     * a detached view in memory.
     */
    private static class PostHandler extends Handler {
        WeakReference<CustomWebView> webViewWeakReference;

        public PostHandler(CustomWebView webView) {
            super(Looper.getMainLooper());
            webViewWeakReference = new WeakReference<>(webView);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomWebView webView = webViewWeakReference.get();
            // Messages are dropped if the view has been collected or no callBack is set when the
            // message is handled.
            if (webView != null) {
                if (webView.callBack != null) {
                    switch (msg.what) {
                        case postShouldOverrideUrlLoading:
                            webView.callBack.shouldOverrideUrlLoading(webView, msg.obj.toString());
                            break;
                        case postLoadResource:
                            webView.callBack.onLoadResource(webView, msg.obj.toString());
                            break;
                        case postReceivedTitle:
                            webView.callBack.onReceivedTitle(webView, msg.obj.toString());
                            break;
                        case postPageFinished:
                            webView.callBack.onPageFinished(webView, msg.obj.toString());
                            break;
                        case postDownloadStart:
                            Bundle bundle = msg.getData();
                            webView.callBack.onDownloadStart(
                                    bundle.getString("url"),
                                    bundle.getString("userAgent"),
                                    bundle.getString("contentDisposition"),
                                    bundle.getString("mimetype"),
                                    bundle.getLong("contentLength")
                            );
                            break;
                        case postSetTitle:
                            webView.callBack.jsSetTitle(msg.obj.toString());
                            break;
                        case postJsShowDescription:
                            webView.callBack.jsShowDescription(msg.obj.toString());
                            break;
                        case postResize:
                            // The boxed float from resize comes back as text, for example 320.5f
                            // becomes "320.5", and MathUtil parses it back.
                            webView.callBack.jsResize(MathUtil.parseFloat(msg.obj.toString()));
                            break;
                        case postLoadFinish:
                            // Reports success as the inverse of loadError, so a 404 seen earlier
                            // in the load arrives as loadFinish(false).
                            webView.callBack.loadFinish(!webView.loadError);
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * Returning true consumes the long press and stops the WebView's own text selection; returning
     * false lets it run.
     */
    private class CustomLongClick implements OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // With long clicks turned off, every long press is swallowed.
            if (!canLongClick) {
                return true;
            }
            // With no long-click handling enabled, the default WebView behaviour is kept.
            if (!onLongClickEvent) {
                return false;
            }
            WebView webView = (WebView) v;
            WebView.HitTestResult result = webView.getHitTestResult();
            if (null == result) {
                return false;
            }
            int type = result.getType();
            boolean showChoose = false;
            // Only a press on an image is consumed; links, text and empty space fall back to the
            // default.
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                showChoose = true;
            }
            return showChoose;
        }
    }

    /**
     * Hands the chosen file to whichever chooser callback is pending and clears it, so each
     * chooser request is answered once; a null file sends null, which tells the page nothing was
     * picked.
     */
    public void returnResult(File file) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (mFilePathCallback != null) {
                Uri[] results = null;
                if (file != null) {
                    results = new Uri[]{Uri.fromFile(file)};
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        } else {
            Uri result = null;
            if (file != null) {
                result = Uri.fromFile(file);
            }
            if (null != mKitkatFilePathCallback) {
                mKitkatFilePathCallback.onReceiveValue(result);
                mKitkatFilePathCallback = null;
            }
        }
    }

    private class JsInterface {


        @JavascriptInterface
        public void showDescription(String params) {
            if (debug) {
                LogUtil.d("description", params);
            }
            if (callBack != null) {
                // Posted through the handler because bridge methods are called off the UI thread.
                Message msg = new Message();
                msg.what = postJsShowDescription;
                msg.obj = params;
                postHandler.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public void setTitle(String param) {
            // Posted even when callBack is null; PostHandler drops it in that case.
            Message msg = new Message();
            msg.what = postSetTitle;
            msg.obj = param;
            postHandler.sendMessage(msg);
        }


        @JavascriptInterface
        public void resize(float width) {
            if (debug) {
                LogUtil.d("resize:" + width);
            }
            Message msg = new Message();
            msg.what = postResize;
            msg.obj = width;
            postHandler.sendMessage(msg);
        }


        /**
         * 空的回调得事情，不需要任何参数
         */
        @JavascriptInterface
        public void onJsCallBack() {
            if (debug) {
                LogUtil.d("onCallBack");
            }
            if (callBack != null) {
                callBack.onJsCallBack();
            }

        }
    }

    private class CustomWebChromeClient extends WebChromeClient {


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed at once without showing a dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Confirms are answered as cancelled with no dialog, so JavaScript confirm() returns
            // false.
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (debug) {
                LogUtil.d("onJsPrompt:" + url);
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (debug) {
                LogUtil.d("onJsBeforeUnload:" + url);
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (debug) {
                LogUtil.d("onReceivedTitle:" + title);
            }
            super.onReceivedTitle(view, title);
            // Below API 23 HTTP errors have no dedicated callback, so error pages are guessed from
            // their titles; for example a title "404 Not Found" sets loadError.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") ||
                        title.contains("500") ||
                        title.contains("Error") ||
                        title.contains("找不到网页") ||
                        title.contains("网页无法打开")
                ) {
                    loadError = true;
                }
            }
            if (callBack != null) {
                Message msg = new Message();
                msg.what = postReceivedTitle;
                msg.obj = title;
                postHandler.sendMessage(msg);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (debug) {
                LogUtil.d("onProgressChanged:" + newProgress);
            }
            super.onProgressChanged(view, newProgress);
            // A page can reach 100% more than once, and each time another load-finished message is
            // sent.
            if (newProgress == 100) {
                mPageIsLoading = false;
                Message msg = new Message();
                msg.what = postLoadFinish;
                postHandler.sendMessage(msg);
            }
            if (loadingProgressBar == null) {
                return;
            }
            loadingProgressBar.setProgress(newProgress);
            // At 100% the bar fades via alphaAnimation and is hidden; below 100 a hidden bar is
            // shown again.
            if (newProgress == 100) {
                loadingProgressBar.setAnimation(alphaAnimation);
                alphaAnimation.start();
                loadingProgressBar.hide();
            } else if (loadingProgressBar.getVisibility() == GONE) {
                loadingProgressBar.show();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * Returning true means the app owns filePathCallback and must answer it later through
         * returnResult.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;

            boolean acceptImageType = false;
            if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                for (int i = 0; i < fileChooserParams.getAcceptTypes().length; i++) {
                    if (fileChooserParams.getAcceptTypes()[i].contains("image/")) {
                        acceptImageType = true;
                    }
                }

            }
            if (callBack != null) {
                callBack.onChooseFile(acceptImageType);
            }

            return true;
        }


        /**
         * Not an override; older WebViews find this chooser entry point by name and pass a
         * single-Uri callback.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mKitkatFilePathCallback = uploadMsg;

            boolean isImageType = false;
            if (!TextUtils.isEmpty(acceptType)) {
                if (acceptType.contains("image/")) {
                    isImageType = true;
                }
            }
            if (callBack != null) {
                callBack.onChooseFile(isImageType);
            }
        }


        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a video view is already up hides the current one and
            // does not show the new one.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            if (getActivity() == null) {
                return;
            }

            mCustomView = view;
            // The orientation is saved before forcing landscape so onHideCustomView can restore
            // it.
            mOriginalOrientation = getActivity().getRequestedOrientation();
            mCustomViewCallback = callback;
            ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
            decor.addView(mCustomView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The cast uses the cached activity field, which the getActivity calls above have
            // already filled.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) activity).requestFullScreen();
            } else {
                if (fullScreenUtil == null) {
                    fullScreenUtil = new WindowFullScreenUtil.Builder(getActivity())
                            .build();
                }
                fullScreenUtil.fullScreen();
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Without an activity the view is not removed and orientation is not restored, but the
            // player's callback is still told below.
            if (getActivity() != null) {
                ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
                decor.removeView(mCustomView);
                mCustomView = null;
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) activity).clearFullScreen();
                } else {
                    if (fullScreenUtil != null) {
                        fullScreenUtil.clearFullScreen();
                    }
                }
                getActivity().setRequestedOrientation(mOriginalOrientation);
            }
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
        }
    }


    private class CustomWebClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (debug) {
                LogUtil.d("7.0 shouldOverrideUrlLoading:" + GsonUtil.objectToString(request));
            }
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (debug) {
                LogUtil.d("shouldOverrideUrlLoading:" + s);
            }
            // Each new navigation clears the previous error before it is decided.
            loadError = false;

            // While a page is loading and touch-navigation is not allowed, returning false lets
            // the WebView follow the URL itself without these checks.
            if (!loadingCanTouch && mPageIsLoading) {
                return false;
            }

            if (TextUtils.isEmpty(s)) {
                return true;
            }
            //用于拨打电话
            if (s.startsWith("mailto:")
                    || s.startsWith("geo:")
                    || s.startsWith("tel:")) {
                NavigatorUtil.INSTANCE.openActionUri(Uri.parse(s), getContext());
                return true;
            }


            if (s.startsWith("intent://")) {
                return true;
            }


            if (URLUtil.isNetworkUrl(s)) {
                // A listener, when set, decides http and https navigation alone and callBack is
                // not notified.
                if (customWebViewListener != null) {
                    return customWebViewListener.shouldOverrideUrlLoading(webView, s);
                }


                if (!URLUtil.isNetworkUrl(s)) {
                    return true;
                }

                if (callBack != null) {
                    Message msg = new Message();
                    msg.what = postShouldOverrideUrlLoading;
                    msg.obj = s;
                    postHandler.sendMessage(msg);
                }
                // The URL is loaded by this view itself and true is returned, so the navigation
                // still happens but callBack hears of it first.
                webView.loadUrl(s);
                return true;
            } else {
                //拦截网络请求
                return true;
            }
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            if (debug) {
                LogUtil.d("onPageFinished:" + url);
            }
            mPageIsLoading = false;
            super.onPageFinished(webView, url);
            if (callBack != null) {
                Message msg = new Message();
                msg.what = postPageFinished;
                msg.obj = url;
                postHandler.sendMessage(msg);
            }

            // Restores automatic image loading if something turned it off during the load.
            if (!getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }


        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            if (debug) {
                LogUtil.d("onLoadResource:" + s);
            }
            super.onLoadResource(webView, s);
            if (callBack != null) {
                Message msg = new Message();
                msg.what = postLoadResource;
                msg.obj = s;
                postHandler.sendMessage(msg);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (debug) {
                LogUtil.d("onPageStarted:" + url);
            }
            mPageIsLoading = true;
            // A fresh page start clears the error flag, so errors only describe the current load.
            loadError = false;
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (debug) {
                LogUtil.d("onReceivedError:" + errorCode + "," + description);
            }
            // WebViewClient's own error codes are negative, so any of them, or a 404 or 500, marks
            // the load as failed.
            if (errorCode < 0 || 404 == errorCode || 500 == errorCode) {
                loadError = true;
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (debug) {
                LogUtil.d("onReceivedError:" + errorResponse);
            }
            int statusCode = errorResponse.getStatusCode();
            // Only main-frame 404 and 500 responses count; a missing image or script inside the
            // page leaves loadError alone.
            if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                loadError = true;
            }

        }


    }


    private class WebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed to NavigatorUtil to open outside the WebView before callBack is
            // told.
            NavigatorUtil.INSTANCE.openActionUri(Uri.parse(url), getContext());
            if (callBack != null) {
                Message msg = new Message();
                msg.what = postDownloadStart;
                // A Bundle carries the five download fields because Message.obj holds only one
                // object.
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("userAgent", userAgent);
                bundle.putString("contentDisposition", contentDisposition);
                bundle.putString("mimetype", mimetype);
                bundle.putLong("contentLength", contentLength);
                msg.setData(bundle);
                postHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Read through isLoadError and by PostHandler when reporting load completion.
     */
    private boolean loadError = false;
    private String wxPayRedirectUrl;
    /**
     * When false, navigations that start while a page is loading bypass the routing in
     * shouldOverrideUrlLoading.
     */
    private boolean loadingCanTouch = false;
    private boolean goWxPay = false;


    public void setLoadingCanTouch(boolean loadingCanTouch) {
        this.loadingCanTouch = loadingCanTouch;
    }

    /**
     * Activity found from the view's context, cached on first successful lookup.
     */
    private Activity activity;

    /**
     * A failed lookup is reported to the crash reporter and null is returned, so callers must
     * handle null; after a failure the lookup is tried again on the next call.
     */
    private Activity getActivity() {
        if (activity == null) {
            try {
                activity = ContextUtil.getActivity(getContext());
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
        return activity;
    }


    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }


    /**
     * Reloads through a javascript: URL so the page's own location.reload(true) runs inside the
     * current document.
     */
    public void reset() {
        loadUrl("javascript:location.reload(true)");
    }
}

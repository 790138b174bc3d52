/*
 * Gives web view and page-script events empty default handlers, so a subclass overrides only the
 * events it cares about.
 */
package ph.com.TelbeBex.www.business.webview;

import android.webkit.WebView;

public class CustomWebViewCallBack {

    public void loadFinish(boolean success){}

    public void jsSetTitle(String title){}

    public void jsResize(float height){}

    public void onJsCallBack(){}

    public void onReceivedTitle(WebView view, String title){}

    public void onPageFinished(WebView view, String url){}

    public void onLoadResource(WebView view, String url){}

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){}

    public void onChooseFile(boolean acceptMultiple){}

    /**
     * Returns nothing, so unlike CustomWebViewListener it can only observe a URL load, not decide
     * whether it is overridden.
     */
    public void shouldOverrideUrlLoading(WebView view, String url){}

    public void jsShowDescription(String description){}
}

/*
 * One callback whose boolean result decides whether a WebView URL load is overridden.
 */
package ph.com.TelbeBex.www.business.webview;

import android.webkit.WebView;

public interface CustomWebViewListener {
    boolean shouldOverrideUrlLoading(WebView view, String url);
}

/*
 * A clickable text span that opens a web page through NavigatorUtil with its type code and draws
 * in the link color without underline.
 */
package ph.com.TelbeBex.www.view.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import ph.com.TelbeBex.www.utils.common.NavigatorUtil;

/**
 * 协议链接，点击打开对应协议页面
 * type: 20 隐私政策, 21 用户协议, 40 物流配送(见HtmlDataBean)
 */
public class PrivacySpan extends ClickableSpan {
    private final Context context;
    private final int type;

    public PrivacySpan(Context context, int type) {
        // The context is kept for the span's whole lifetime and used to open the page.
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        NavigatorUtil.INSTANCE.openWebView(context, type);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Uses the paint's linkColor, so the TextView's link color setting applies.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}

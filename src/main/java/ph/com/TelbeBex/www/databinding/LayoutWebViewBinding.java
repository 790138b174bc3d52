/*
 * Binds a layout whose root is itself a CustomWebView, so the binding has no child fields and
 * getRoot returns that web view. inflate creates the view unattached, adds it to parent only when
 * attachToParent is true, and bind wraps it.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.business.webview.CustomWebView;

public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final CustomWebView rootView;

  private LayoutWebViewBinding(@NonNull CustomWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected here. A root of any other type fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWebViewBinding((CustomWebView) rootView);
  }
}

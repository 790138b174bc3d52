/*
 * Wraps the root of the cart company bottom layout, which has no child views to expose, so bind
 * only checks the root for null and stores it.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class ItemCartCompanyBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemCartCompanyBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCompanyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCompanyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_company_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCompanyBottomBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check throws a
    // NullPointerException named rootView instead of building a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made here, so any View type is accepted as the root.
    return new ItemCartCompanyBottomBinding(rootView);
  }
}

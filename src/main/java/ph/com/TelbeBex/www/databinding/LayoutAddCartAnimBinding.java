/*
 * Wraps a layout whose root is itself an AddCartAnimationView, so the binding carries no child
 * fields and getRoot returns that view typed as such. inflate builds it detached, optionally adds
 * it to a parent, and passes it to bind.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.common.AddCartAnimationView;

public final class LayoutAddCartAnimBinding implements ViewBinding {
  @NonNull
  private final AddCartAnimationView rootView;

  private LayoutAddCartAnimBinding(@NonNull AddCartAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AddCartAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCartAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCartAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_cart_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCartAnimBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-null view of the wrong
    // type throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAddCartAnimBinding((AddCartAnimationView) rootView);
  }
}

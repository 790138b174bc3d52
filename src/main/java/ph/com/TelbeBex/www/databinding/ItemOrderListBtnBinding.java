/*
 * Wraps the item_order_list_btn layout, whose root is itself an AppCompatTextView with no child
 * views, so the holder stores only that root. inflate delegates to bind, which performs no ID
 * lookups and simply casts the root.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class ItemOrderListBtnBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemOrderListBtnBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBtnBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no child lookups, nothing else dereferences
    // rootView before the cast. Without it, a null would produce a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderListBtnBinding((AppCompatTextView) rootView);
  }
}

/*
 * Wraps the item_order_list_tip layout, whose root is a single AppCompatTextView. bind performs no
 * lookups: it exposes that same view both as the root and as the tips field.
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

public final class ItemOrderListTipBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tips;

  private ItemOrderListTipBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListTipBinding bind(@NonNull View rootView) {
    // Checked explicitly, since no lookup would otherwise touch rootView and a null would pass
    // through the casts silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tips is not a child but the root itself, so text set through tips and text set through
    // getRoot change the same view.
    AppCompatTextView tips = (AppCompatTextView) rootView;

    return new ItemOrderListTipBinding((AppCompatTextView) rootView, tips);
  }
}

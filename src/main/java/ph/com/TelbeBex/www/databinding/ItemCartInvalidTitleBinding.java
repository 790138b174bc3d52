/*
 * Wraps the invalid-items title layout, whose root is itself an AppCompatTextView with no child
 * views, so bind only null-checks and casts the root.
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

public final class ItemCartInvalidTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemCartInvalidTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartInvalidTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartInvalidTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. With attachToParent true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_cart_invalid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartInvalidTitleBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check turns it into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView, so this binding only fits
    // a layout whose root is that text view.
    return new ItemCartInvalidTitleBinding((AppCompatTextView) rootView);
  }
}

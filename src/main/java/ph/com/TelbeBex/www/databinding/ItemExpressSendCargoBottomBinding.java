/*
 * Wraps the item_express_send_cargo_bottom layout; the binding exposes only its root View and
 * looks up no children.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class ItemExpressSendCargoBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemExpressSendCargoBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressSendCargoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressSendCargoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps attaching under
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_express_send_cargo_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressSendCargoBottomBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime, so this check turns a null
    // argument into an immediate NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, because the root field is declared as plain View and no cast is
    // done.
    return new ItemExpressSendCargoBottomBinding(rootView);
  }
}

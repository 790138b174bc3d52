/*
 * Binds the item_express_order_detail_state_wait_received layout, which exposes no child views,
 * only its ConstraintLayout root. inflate creates the layout and passes it to bind, and bind just
 * wraps the root, so getRoot is the binding's only use.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class ItemExpressOrderDetailStateWaitReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemExpressOrderDetailStateWaitReceivedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailStateWaitReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailStateWaitReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_order_detail_state_wait_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailStateWaitReceivedBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here, reported as a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new ItemExpressOrderDetailStateWaitReceivedBinding((ConstraintLayout) rootView);
  }
}

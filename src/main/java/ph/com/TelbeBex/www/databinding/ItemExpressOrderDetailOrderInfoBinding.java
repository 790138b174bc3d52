/*
 * Wraps the item_express_order_detail_order_info layout so code can set its contactNumber,
 * deliveryCourier, freight and premium text views without repeated lookups. The fields are final
 * and set only in the private constructor, so a binding always points at the views that bind found
 * under one root. getRoot returns that ConstraintLayout for the caller to place on screen.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemExpressOrderDetailOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactNumber;

  @NonNull
  public final AppCompatTextView deliveryCourier;

  @NonNull
  public final AppCompatTextView freight;

  @NonNull
  public final AppCompatTextView premium;

  private ItemExpressOrderDetailOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactNumber, @NonNull AppCompatTextView deliveryCourier,
      @NonNull AppCompatTextView freight, @NonNull AppCompatTextView premium) {
    this.rootView = rootView;
    this.contactNumber = contactNumber;
    this.deliveryCourier = deliveryCourier;
    this.freight = freight;
    this.premium = premium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, so its children are the same views held in
    // the fields.
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_order_detail_order_info, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the children of rootView by id, and all four must be present. For
    // example, a layout without premium fails here, with the premium resource name in the message.
    missingId: {
      id = R.id.contactNumber;
      AppCompatTextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.deliveryCourier;
      AppCompatTextView deliveryCourier = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourier == null) {
        break missingId;
      }

      id = R.id.freight;
      AppCompatTextView freight = ViewBindings.findChildViewById(rootView, id);
      if (freight == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatTextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the four fields can hold null.
      return new ItemExpressOrderDetailOrderInfoBinding((ConstraintLayout) rootView, contactNumber,
          deliveryCourier, freight, premium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_express_order_detail layout: a ConstraintLayout root whose bottomLayout,
 * priceTip, recyclerView, toPay and totalPrice children are exposed as final typed fields. Both
 * inflate overloads go through bind, which looks the five children up in that order. It returns a
 * complete binding only when all five are present, and otherwise throws an exception naming the
 * first missing id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityExpressOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView priceTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView toPay;

  @NonNull
  public final AppCompatTextView totalPrice;

  private ActivityExpressOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView priceTip,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView toPay,
      @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.priceTip = priceTip;
    this.recyclerView = recyclerView;
    this.toPay = toPay;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the attach flag false lets the root receive layout params
    // from that parent yet stay detached until the explicit addView.
    View root = inflater.inflate(R.layout.activity_express_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants, so a layout whose child ids changed fails here at bind
   * time rather than later at first use. For example, if only toPay were missing, bind would get
   * through bottomLayout, priceTip and recyclerView and then throw naming toPay.
   */
  @NonNull
  public static ActivityExpressOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.priceTip;
      AppCompatTextView priceTip = ViewBindings.findChildViewById(rootView, id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toPay;
      AppCompatTextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new ActivityExpressOrderDetailBinding((ConstraintLayout) rootView, bottomLayout,
          priceTip, recyclerView, toPay, totalPrice);
    }
    // Converting the id to its resource name makes the failure message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

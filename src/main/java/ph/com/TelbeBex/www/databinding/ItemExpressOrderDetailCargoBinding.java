/*
 * Holds typed references to the cargo detail item's views. These are two ConstraintLayout Barrier
 * helpers and the cate, insured, orderNumber and weight texts. Callers get an instance from
 * inflate, which inflates the layout and calls bind, or from bind on an existing view. bind checks
 * all six ids in order and throws on the first missing one.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemExpressOrderDetailCargoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view that draws nothing itself, yet bind still requires
   * it to be present by id in the layout like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppCompatTextView cate;

  @NonNull
  public final AppCompatTextView insured;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView weight;

  /**
   * barrier and barrier1 share a type, as do the four text views, so swapping arguments here or in
   * bind would compile yet bind the wrong views.
   */
  private ItemExpressOrderDetailCargoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull AppCompatTextView cate,
      @NonNull AppCompatTextView insured, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatTextView weight) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.cate = cate;
    this.insured = insured;
    this.orderNumber = orderNumber;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_express_order_detail_cargo, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailCargoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The two barriers are checked first, so a layout missing barrier1 and weight reports
    // barrier1.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cate;
      AppCompatTextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.insured;
      AppCompatTextView insured = ViewBindings.findChildViewById(rootView, id);
      if (insured == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another type throws
      // ClassCastException.
      return new ItemExpressOrderDetailCargoBinding((ConstraintLayout) rootView, barrier, barrier1,
          cate, insured, orderNumber, weight);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

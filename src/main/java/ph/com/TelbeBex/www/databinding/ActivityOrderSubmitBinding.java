/*
 * Holds typed references to the eight child views of the activity_order_submit layout, among them
 * recyclerView, the discount and pay price text views, and the submit text view, all under a
 * ConstraintLayout root. Callers go through either inflate method, which both finish in bind, or
 * call bind on an existing root. bind resolves the ids one after another and builds the binding
 * only when every lookup succeeds; otherwise it throws with the resource name of the first missing
 * id. The fields are final and set once in the private constructor.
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

public final class ActivityOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView discountPrice;

  /**
   * Declared as plain View, so bind only checks that some view carries this id, not what its
   * concrete class is.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView payPrice;

  @NonNull
  public final AppCompatTextView payPriceTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView submit;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already null-checked every argument.
   */
  private ActivityOrderSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView discount,
      @NonNull AppCompatTextView discountPrice, @NonNull View line,
      @NonNull AppCompatTextView payPrice, @NonNull AppCompatTextView payPriceTitle,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.line = line;
    this.payPrice = payPrice;
    this.payPriceTitle = payPriceTitle;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's own root. If
    // attachToParent is true, the root is added to the parent afterwards, and that parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_order_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSubmitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups run in field order, so when several views are missing only the first one, starting
    // with bottomLayout, is named in the exception.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      AppCompatTextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.payPrice;
      AppCompatTextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payPriceTitle;
      AppCompatTextView payPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityOrderSubmitBinding((ConstraintLayout) rootView, bottomLayout, discount,
          discountPrice, line, payPrice, payPriceTitle, recyclerView, submit);
    }
    // Reached only through a break, with id holding the lookup that failed; the name is resolved
    // from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

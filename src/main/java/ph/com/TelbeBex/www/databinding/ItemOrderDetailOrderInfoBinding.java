/*
 * Turns the item_order_detail_order_info layout into a typed holder of its ConstraintLayout root
 * and fourteen child views, so callers read fields instead of calling findViewById. Control flows
 * one way: either inflate overload inflates the layout, optionally adds it to a parent, then hands
 * the root to bind. bind looks up every child by ID and calls the private constructor only when
 * all of them are found. A holder does not change after construction and shares no state with
 * other instances, and any view missing from the layout makes bind throw instead of returning a
 * partial holder.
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

public final class ItemOrderDetailOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null for the holder's lifetime, since bind constructs the
   * holder only after every lookup has succeeded.
   */
  @NonNull
  public final AppCompatTextView contactNumber;

  @NonNull
  public final AppCompatTextView contactNumberTitle;

  @NonNull
  public final AppCompatTextView deliveryCourier;

  @NonNull
  public final AppCompatTextView deliveryCourierTitle;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView deliveryTimeTitle;

  /**
   * line is typed as a plain View, so callers get only View methods on it, unlike the text fields
   * around it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView payType;

  @NonNull
  public final AppCompatTextView payTypeTitle;

  @NonNull
  public final AppCompatTextView receiptTime;

  @NonNull
  public final AppCompatTextView receiptTimeTitle;

  @NonNull
  public final AppCompatTextView submitTime;

  @NonNull
  public final AppCompatTextView submitTimeTitle;

  /**
   * Private, so the only way to obtain a holder is through bind, which performs the null checks
   * that the annotations promise.
   */
  private ItemOrderDetailOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactNumber, @NonNull AppCompatTextView contactNumberTitle,
      @NonNull AppCompatTextView deliveryCourier,
      @NonNull AppCompatTextView deliveryCourierTitle, @NonNull AppCompatTextView deliveryTime,
      @NonNull AppCompatTextView deliveryTimeTitle, @NonNull View line,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView payType,
      @NonNull AppCompatTextView payTypeTitle, @NonNull AppCompatTextView receiptTime,
      @NonNull AppCompatTextView receiptTimeTitle, @NonNull AppCompatTextView submitTime,
      @NonNull AppCompatTextView submitTimeTitle) {
    this.rootView = rootView;
    this.contactNumber = contactNumber;
    this.contactNumberTitle = contactNumberTitle;
    this.deliveryCourier = deliveryCourier;
    this.deliveryCourierTitle = deliveryCourierTitle;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.line = line;
    this.orderId = orderId;
    this.payType = payType;
    this.payTypeTitle = payTypeTitle;
    this.receiptTime = receiptTime;
    this.receiptTimeTitle = receiptTimeTitle;
    this.submitTime = submitTime;
    this.submitTimeTitle = submitTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes that depend on a parent's LayoutParams are not
   * resolved and the root is left detached.
   */
  @NonNull
  public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the method then calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ItemOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while the parent still supplies LayoutParams for that root.
    // Attaching is then done by hand so that bind receives the item root.
    View root = inflater.inflate(R.layout.item_order_detail_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere, as long as its descendants carry all fourteen
   * IDs and the root itself is a ConstraintLayout; otherwise the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ItemOrderDetailOrderInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and control leaves the labeled
    // block, it still holds the ID that was not found.
    int id;
    // The labeled block is a single exit for failures: every break skips the constructor and falls
    // through to the throw. Lookups run in a fixed order, so if both orderId and payType were
    // missing, orderId is reported because it is checked earlier.
    missingId: {
      id = R.id.contactNumber;
      AppCompatTextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contactNumberTitle;
      AppCompatTextView contactNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTitle == null) {
        break missingId;
      }

      id = R.id.deliveryCourier;
      AppCompatTextView deliveryCourier = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourier == null) {
        break missingId;
      }

      id = R.id.deliveryCourierTitle;
      AppCompatTextView deliveryCourierTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCourierTitle == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTitle;
      AppCompatTextView deliveryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payType;
      AppCompatTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      AppCompatTextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.receiptTime;
      AppCompatTextView receiptTime = ViewBindings.findChildViewById(rootView, id);
      if (receiptTime == null) {
        break missingId;
      }

      id = R.id.receiptTimeTitle;
      AppCompatTextView receiptTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTimeTitle == null) {
        break missingId;
      }

      id = R.id.submitTime;
      AppCompatTextView submitTime = ViewBindings.findChildViewById(rootView, id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.submitTimeTitle;
      AppCompatTextView submitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views; the cast of the root is
      // the one thing not yet checked.
      return new ItemOrderDetailOrderInfoBinding((ConstraintLayout) rootView, contactNumber,
          contactNumberTitle, deliveryCourier, deliveryCourierTitle, deliveryTime,
          deliveryTimeTitle, line, orderId, payType, payTypeTitle, receiptTime, receiptTimeTitle,
          submitTime, submitTimeTitle);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry resource name, so
    // the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time, so callers never receive a
    // holder whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_order_submit_address layout and exposes thirteen of its views, plus
 * the ConstraintLayout root, as typed final fields. Both inflate overloads end in bind, which
 * looks up each view by resource ID in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first ID that is not found stops the lookups and is reported in a
 * NullPointerException. An instance holds only the references set once in its constructor.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

/**
 * Implements ViewBinding so callers reach the root through getRoot and the child views through the
 * public fields; the constructor is private, so instances come only from inflate or bind.
 */
public final class ItemOrderSubmitAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatImageView addressArrow;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final View addressLine;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final View deliveryTimeLine;

  @NonNull
  public final AppCompatTextView deliveryTimeTitle;

  @NonNull
  public final AppCompatTextView phoneNum;

  @NonNull
  public final AppCompatTextView remark;

  @NonNull
  public final AppCompatTextView remarkTitle;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Only stores views that bind has already resolved; it does no lookups or checks of its own and
   * relies on bind to pass non-null references.
   */
  private ItemOrderSubmitAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView addressArrow,
      @NonNull AppCompatImageView addressIcon, @NonNull ConstraintLayout addressLayout,
      @NonNull View addressLine, @NonNull AppCompatTextView addressTitle,
      @NonNull AppCompatTextView deliveryTime, @NonNull View deliveryTimeLine,
      @NonNull AppCompatTextView deliveryTimeTitle, @NonNull AppCompatTextView phoneNum,
      @NonNull AppCompatTextView remark, @NonNull AppCompatTextView remarkTitle,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.address = address;
    this.addressArrow = addressArrow;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressLine = addressLine;
    this.addressTitle = addressTitle;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeLine = deliveryTimeLine;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.phoneNum = phoneNum;
    this.remark = remark;
    this.remarkTitle = remarkTitle;
    this.username = username;
  }

  /**
   * Returns the same object that bind cast from its argument, typed as ConstraintLayout rather
   * than the plain View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no layout params from a parent and is
   * not yet in any hierarchy.
   */
  @NonNull
  public static ItemOrderSubmitAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubmitAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind needs the new root; passing parent still lets the root get
    // layout params generated by that parent.
    View root = inflater.inflate(R.layout.item_order_submit_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a ConstraintLayout; a root of another
   * type can pass every lookup and then fail the cast below with ClassCastException.
   */
  @NonNull
  public static ItemOrderSubmitAddressBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the labeled block is left early, it still holds
    // the ID that was not found; lookups run in field order, so with both remark and username
    // absent only remark is reported.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressArrow;
      AppCompatImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressArrow == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressLine;
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLine;
      View deliveryTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLine == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTitle;
      AppCompatTextView deliveryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTitle == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      AppCompatTextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.remark;
      AppCompatTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      AppCompatTextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what lets the
      // constructor treat its parameters as @NonNull.
      return new ItemOrderSubmitAddressBinding((ConstraintLayout) rootView, address, addressArrow,
          addressIcon, addressLayout, addressLine, addressTitle, deliveryTime, deliveryTimeLine,
          deliveryTimeTitle, phoneNum, remark, remarkTitle, username);
    }
    // getResourceName turns the numeric ID into its readable package, type and entry name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

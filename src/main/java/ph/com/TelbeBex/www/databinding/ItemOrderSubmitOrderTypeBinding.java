/*
 * Wraps item_order_submit_order_type, a LinearLayout root holding a RadioGroup and four
 * CanUncheckRadioButton views, and exposes them as final fields. bind looks up the group first and
 * then the four buttons in numeric order, and builds the binding only if all five are found. The
 * group and each button are held separately, so callers can work through the group or with a
 * single button directly.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.compound.CanUncheckRadioButton;

public final class ItemOrderSubmitOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup orderGroup;

  @NonNull
  public final CanUncheckRadioButton orderType1;

  @NonNull
  public final CanUncheckRadioButton orderType2;

  @NonNull
  public final CanUncheckRadioButton orderType3;

  @NonNull
  public final CanUncheckRadioButton orderType4;

  private ItemOrderSubmitOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup orderGroup, @NonNull CanUncheckRadioButton orderType1,
      @NonNull CanUncheckRadioButton orderType2, @NonNull CanUncheckRadioButton orderType3,
      @NonNull CanUncheckRadioButton orderType4) {
    this.rootView = rootView;
    this.orderGroup = orderGroup;
    this.orderType1 = orderType1;
    this.orderType2 = orderType2;
    this.orderType3 = orderType3;
    this.orderType4 = orderType4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubmitOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubmitOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the new LinearLayout root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_order_submit_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubmitOrderTypeBinding bind(@NonNull View rootView) {
    // id follows the lookups so that leaving the block through break reports the first of the five
    // IDs that was not found.
    int id;
    missingId: {
      id = R.id.orderGroup;
      RadioGroup orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.orderType1;
      // The generic result of findChildViewById is cast to CanUncheckRadioButton at this
      // assignment, so a view with this ID of a different class fails with ClassCastException
      // instead of the missing-ID error.
      CanUncheckRadioButton orderType1 = ViewBindings.findChildViewById(rootView, id);
      if (orderType1 == null) {
        break missingId;
      }

      id = R.id.orderType2;
      CanUncheckRadioButton orderType2 = ViewBindings.findChildViewById(rootView, id);
      if (orderType2 == null) {
        break missingId;
      }

      id = R.id.orderType3;
      CanUncheckRadioButton orderType3 = ViewBindings.findChildViewById(rootView, id);
      if (orderType3 == null) {
        break missingId;
      }

      id = R.id.orderType4;
      CanUncheckRadioButton orderType4 = ViewBindings.findChildViewById(rootView, id);
      if (orderType4 == null) {
        break missingId;
      }

      // Runs only after the group and all four buttons were found; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new ItemOrderSubmitOrderTypeBinding((LinearLayout) rootView, orderGroup, orderType1,
          orderType2, orderType3, orderType4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps item_order_submit_pay_type, a layout with a LinearLayout root, an image view and a text
 * view. bind looks up the two child IDs in order, reports the first missing one through a
 * NullPointerException, and takes payTypeRoot from the root itself instead of looking it up.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemOrderSubmitPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView payType;

  @NonNull
  public final LinearLayout payTypeRoot;

  private ItemOrderSubmitPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView payType,
      @NonNull LinearLayout payTypeRoot) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.payType = payType;
    this.payTypeRoot = payTypeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubmitPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubmitPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand so root stays the new layout; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_submit_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubmitPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // No lookup is made for payTypeRoot because it is the root view itself, so it cannot be
      // missing, and payTypeRoot and getRoot return the same object.
      LinearLayout payTypeRoot = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already failed with ClassCastException at the cast
      // above.
      return new ItemOrderSubmitPayTypeBinding((LinearLayout) rootView, arrow, payType,
          payTypeRoot);
    }
    // Reached only through a break, with id holding arrow's or payType's ID, whichever was checked
    // first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

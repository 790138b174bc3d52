/*
 * Binds the item_order_detail_group layout, whose LinearLayout root holds a GroupTimeView and two
 * text views, to typed fields. inflate creates the tree and passes the root to bind. bind exposes
 * the root under two fields and resolves the three children by id, throwing a NullPointerException
 * that names the first id not found.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.common.GroupTimeView;

public final class ItemOrderDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and groupLayout refer to one view.
   */
  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final GroupTimeView groupTime;

  @NonNull
  public final AppCompatTextView leftPerson;

  @NonNull
  public final AppCompatTextView leftTime;

  private ItemOrderDetailGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupLayout, @NonNull GroupTimeView groupTime,
      @NonNull AppCompatTextView leftPerson, @NonNull AppCompatTextView leftTime) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.groupTime = groupTime;
    this.leftPerson = leftPerson;
    this.leftTime = leftTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not the parent. When
    // attachToParent is true, the parent, which must then be non-null, receives it through
    // addView.
    View root = inflater.inflate(R.layout.item_order_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout before any lookup, so a root of another type throws
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ItemOrderDetailGroupBinding bind(@NonNull View rootView) {
    // The root layout itself is exposed as groupLayout.
    LinearLayout groupLayout = (LinearLayout) rootView;

    // Holds the id currently sought so that after a break the error reports the missing view, for
    // example R.id.leftPerson if groupTime was found but leftPerson was not.
    int id;
    missingId: {
      id = R.id.groupTime;
      GroupTimeView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.leftPerson;
      AppCompatTextView leftPerson = ViewBindings.findChildViewById(rootView, id);
      if (leftPerson == null) {
        break missingId;
      }

      id = R.id.leftTime;
      AppCompatTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      return new ItemOrderDetailGroupBinding((LinearLayout) rootView, groupLayout, groupTime,
          leftPerson, leftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

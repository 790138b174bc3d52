/*
 * Holds typed references to the item_coupon layout: two image views and six text views under a
 * ConstraintLayout root. inflate inflates the layout, optionally attaches it to the given parent
 * and calls bind, and bind can also take a view inflated elsewhere. bind looks up the eight
 * children in a fixed order, keeping the id of the current lookup in one variable. It leaves the
 * labelled block at the first null, so the exception names exactly that view. The constructor runs
 * only after all eight lookups succeed, so each public field of an instance is non-null.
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

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView couponSelect;

  @NonNull
  public final AppCompatImageView expired;

  @NonNull
  public final AppCompatTextView leftDay;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView toUse;

  @NonNull
  public final AppCompatTextView typeName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView couponSelect, @NonNull AppCompatImageView expired,
      @NonNull AppCompatTextView leftDay, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView toUse, @NonNull AppCompatTextView typeName) {
    this.rootView = rootView;
    this.couponSelect = couponSelect;
    this.expired = expired;
    this.leftDay = leftDay;
    this.price = price;
    this.time = time;
    this.title = title;
    this.toUse = toUse;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent influences only layout parameters here; attachment waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // The order decides the report. If couponSelect and expired are present and leftDay is absent,
    // id is R.id.leftDay when the break happens, and the later views are never looked up.
    missingId: {
      id = R.id.couponSelect;
      AppCompatImageView couponSelect = ViewBindings.findChildViewById(rootView, id);
      if (couponSelect == null) {
        break missingId;
      }

      id = R.id.expired;
      AppCompatImageView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.leftDay;
      AppCompatTextView leftDay = ViewBindings.findChildViewById(rootView, id);
      if (leftDay == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toUse;
      AppCompatTextView toUse = ViewBindings.findChildViewById(rootView, id);
      if (toUse == null) {
        break missingId;
      }

      id = R.id.typeName;
      AppCompatTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // All eight views are passed in the order of the constructor's parameters.
      return new ItemCouponBinding((ConstraintLayout) rootView, couponSelect, expired, leftDay,
          price, time, title, toUse, typeName);
    }
    // Only one missing view is ever reported, even when several are absent, because the block
    // exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_coupon_share layout, a LinearLayout root with a close image and four text
 * views: couponsMoney, couponsTip, gotIt and title. Each inflate overload builds the tree
 * detached, adds it to parent if asked, and hands the root to bind. bind requires all five ids and
 * throws naming the first one missing.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogCouponShareBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep that root type or binding throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView couponsMoney;

  @NonNull
  public final AppCompatTextView couponsTip;

  @NonNull
  public final AppCompatTextView gotIt;

  @NonNull
  public final AppCompatTextView title;

  private DialogCouponShareBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView couponsMoney, @NonNull AppCompatTextView couponsTip,
      @NonNull AppCompatTextView gotIt, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.couponsMoney = couponsMoney;
    this.couponsTip = couponsTip;
    this.gotIt = gotIt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view returned is this layout's root; parent is used only for
    // LayoutParams at this step.
    View root = inflater.inflate(R.layout.dialog_coupon_share, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException, not a missing-view error.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.couponsMoney;
      AppCompatTextView couponsMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponsMoney == null) {
        break missingId;
      }

      id = R.id.couponsTip;
      AppCompatTextView couponsTip = ViewBindings.findChildViewById(rootView, id);
      if (couponsTip == null) {
        break missingId;
      }

      id = R.id.gotIt;
      AppCompatTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCouponShareBinding((LinearLayout) rootView, close, couponsMoney, couponsTip,
          gotIt, title);
    }
    // Check order decides the message: with both couponsTip and gotIt absent, couponsTip is named,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

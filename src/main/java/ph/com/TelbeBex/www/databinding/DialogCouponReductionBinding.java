/*
 * Binds the dialog_coupon_reduction layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. Inside it sit a close image, a ConstraintLayout named contentLayout, four
 * coupon text views and a title. bind requires all seven ids, checked in declaration order, and
 * either returns an instance holding them or throws naming the first id it could not find. Both
 * inflate overloads build the tree detached and end in bind.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogCouponReductionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it. A layout
   * with any other root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * A ConstraintLayout inside the root, found by id like the other children; it is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView couponsFullMoney;

  @NonNull
  public final AppCompatTextView couponsMoney;

  @NonNull
  public final AppCompatTextView couponsTip;

  @NonNull
  public final AppCompatTextView goCheck;

  @NonNull
  public final AppCompatTextView title;

  private DialogCouponReductionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView couponsFullMoney, @NonNull AppCompatTextView couponsMoney,
      @NonNull AppCompatTextView couponsTip, @NonNull AppCompatTextView goCheck,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.couponsFullMoney = couponsFullMoney;
    this.couponsMoney = couponsMoney;
    this.couponsTip = couponsTip;
    this.goCheck = goCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponReductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns this layout's root for bind; attaching through inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_coupon_reduction, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponReductionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponsFullMoney;
      AppCompatTextView couponsFullMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponsFullMoney == null) {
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

      id = R.id.goCheck;
      AppCompatTextView goCheck = ViewBindings.findChildViewById(rootView, id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when close, contentLayout, couponsFullMoney, couponsMoney, couponsTip,
      // goCheck and title were all found.
      return new DialogCouponReductionBinding((RelativeLayout) rootView, close, contentLayout,
          couponsFullMoney, couponsMoney, couponsTip, goCheck, title);
    }
    // A missing goCheck, for example, gives a message ending in id/goCheck, since getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

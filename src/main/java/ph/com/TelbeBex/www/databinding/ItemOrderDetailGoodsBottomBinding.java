/*
 * Binds the item_order_detail_goods_bottom layout to typed public fields: five value text views,
 * each with a matching ...Title text view, plus a divider. inflate builds the tree and hands the
 * root to bind, and bind can also be called on a root inflated elsewhere. Lookups run in the
 * listed order and stop at the first id with no matching view. That id is reported by its resource
 * name in a NullPointerException, so any instance returned has all eleven views set.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ItemOrderDetailGoodsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coupons;

  @NonNull
  public final AppCompatTextView couponsTitle;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView discountTitle;

  @NonNull
  public final AppCompatTextView goodsTotal;

  @NonNull
  public final AppCompatTextView goodsTotalTitle;

  /**
   * Declared as plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView realPay;

  @NonNull
  public final AppCompatTextView realPayTitle;

  @NonNull
  public final AppCompatTextView vitamin;

  @NonNull
  public final AppCompatTextView vitaminTitle;

  private ItemOrderDetailGoodsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coupons, @NonNull AppCompatTextView couponsTitle,
      @NonNull AppCompatTextView discount, @NonNull AppCompatTextView discountTitle,
      @NonNull AppCompatTextView goodsTotal, @NonNull AppCompatTextView goodsTotalTitle,
      @NonNull View line, @NonNull AppCompatTextView realPay,
      @NonNull AppCompatTextView realPayTitle, @NonNull AppCompatTextView vitamin,
      @NonNull AppCompatTextView vitaminTitle) {
    this.rootView = rootView;
    this.coupons = coupons;
    this.couponsTitle = couponsTitle;
    this.discount = discount;
    this.discountTitle = discountTitle;
    this.goodsTotal = goodsTotal;
    this.goodsTotalTitle = goodsTotalTitle;
    this.line = line;
    this.realPay = realPay;
    this.realPayTitle = realPayTitle;
    this.vitamin = vitamin;
    this.vitaminTitle = vitaminTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailGoodsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGoodsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because inflate would otherwise return the parent,
    // not this layout's root, while the parent still supplies layout params. The addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_goods_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGoodsBottomBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. The labeled block lets any failed lookup break out
    // with this id intact for the error below.
    int id;
    missingId: {
      id = R.id.coupons;
      AppCompatTextView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.couponsTitle;
      AppCompatTextView couponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponsTitle == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      AppCompatTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.goodsTotal;
      AppCompatTextView goodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotal == null) {
        break missingId;
      }

      id = R.id.goodsTotalTitle;
      AppCompatTextView goodsTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.realPay;
      AppCompatTextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      id = R.id.realPayTitle;
      AppCompatTextView realPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (realPayTitle == null) {
        break missingId;
      }

      id = R.id.vitamin;
      AppCompatTextView vitamin = ViewBindings.findChildViewById(rootView, id);
      if (vitamin == null) {
        break missingId;
      }

      id = R.id.vitaminTitle;
      AppCompatTextView vitaminTitle = ViewBindings.findChildViewById(rootView, id);
      if (vitaminTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemOrderDetailGoodsBottomBinding((ConstraintLayout) rootView, coupons,
          couponsTitle, discount, discountTitle, goodsTotal, goodsTotalTitle, line, realPay,
          realPayTitle, vitamin, vitaminTitle);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // for example ending in id/discountTitle when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

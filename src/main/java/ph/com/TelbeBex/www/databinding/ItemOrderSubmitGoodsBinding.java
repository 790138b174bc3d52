/*
 * Wraps the item_order_submit_goods layout and exposes eight of its views, one image view, six
 * text views and one plain View, plus the ConstraintLayout root. Each inflate overload inflates
 * the layout and hands the result to bind, which resolves the eight IDs in declaration order and
 * constructs the binding only after every one is found. A missing ID ends the chain early and
 * surfaces as a NullPointerException carrying that ID's resource name.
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
 * Fields are public and final, so callers can change what the views show but cannot change which
 * view a field refers to.
 */
public final class ItemOrderSubmitGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goodsImage;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsNum;

  @NonNull
  public final AppCompatTextView goodsTitle;

  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  private ItemOrderSubmitGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goodsImage, @NonNull AppCompatTextView goodsName,
      @NonNull AppCompatTextView goodsNum, @NonNull AppCompatTextView goodsTitle,
      @NonNull AppCompatTextView limit, @NonNull View line, @NonNull AppCompatTextView oldPrice,
      @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsTitle = goodsTitle;
    this.limit = limit;
    this.line = line;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubmitGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubmitGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, because attaching during
    // inflation would make LayoutInflater return the parent, not the goods root that bind needs.
    View root = inflater.inflate(R.layout.item_order_submit_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubmitGoodsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just attempted, so the throw after the block names the
    // exact view that failed; for example, with limit and price both absent, limit is reported
    // because it is checked first.
    int id;
    missingId: {
      id = R.id.goodsImage;
      AppCompatImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsNum;
      AppCompatTextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.limit;
      AppCompatTextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      AppCompatTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOrderSubmitGoodsBinding((ConstraintLayout) rootView, goodsImage, goodsName,
          goodsNum, goodsTitle, limit, line, oldPrice, price);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fourteen child views of the item_goods_staggered card, including
 * two ConstraintLayout helpers. inflate creates the tree and bind fills the fields. bind searches
 * the root's descendants one id at a time in the listed order and stops at the first one that is
 * absent. A binding exists only when all fourteen views were found, so code using it never needs
 * null checks on the fields.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

/**
 * 瀑布流商品列表
 */
public final class ItemGoodsStaggeredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCart;

  /**
   * A Barrier has no drawing of its own but is a View with an id, so it is looked up and exposed
   * like any other child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Guideline is exposed so callers can reposition it at runtime, for example through
   * setGuidelinePercent, which moves every view constrained to it.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView rightTag;

  @NonNull
  public final AppCompatImageView soldOut;

  @NonNull
  public final AppCompatTextView spec;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView weight;

  /**
   * Private, so bind is the only way in. It is called only after every lookup returned non-null,
   * which is what keeps the NonNull annotations on the fields true.
   */
  private ItemGoodsStaggeredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCart, @NonNull Barrier barrier,
      @NonNull Guideline centerGuide, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView limit, @NonNull AppCompatTextView oldPrice,
      @NonNull AppCompatTextView price, @NonNull AppCompatImageView rightTag,
      @NonNull AppCompatImageView soldOut, @NonNull AppCompatTextView spec,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatImageView tagImage,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView weight) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.barrier = barrier;
    this.centerGuide = centerGuide;
    this.image = image;
    this.limit = limit;
    this.oldPrice = oldPrice;
    this.price = price;
    this.rightTag = rightTag;
    this.soldOut = soldOut;
    this.spec = spec;
    this.subTitle = subTitle;
    this.tagImage = tagImage;
    this.title = title;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_goods_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsStaggeredBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. If both limit and title were missing, for
    // instance, limit would be reported, since its check breaks out first.
    missingId: {
      id = R.id.addCart;
      AppCompatImageView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.barrier;
      // findChildViewById returns its result typed to the assigned variable. A view with this id
      // but of another class fails with ClassCastException here rather than with the missing-view
      // message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.limit;
      AppCompatTextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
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

      id = R.id.rightTag;
      AppCompatImageView rightTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTag == null) {
        break missingId;
      }

      id = R.id.soldOut;
      AppCompatImageView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.spec;
      AppCompatTextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tagImage;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast ties the binding to a ConstraintLayout root; all fourteen children found above
      // are passed in field order.
      return new ItemGoodsStaggeredBinding((ConstraintLayout) rootView, addCart, barrier,
          centerGuide, image, limit, oldPrice, price, rightTag, soldOut, spec, subTitle, tagImage,
          title, weight);
    }
    // The id is the last one assigned in the block, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

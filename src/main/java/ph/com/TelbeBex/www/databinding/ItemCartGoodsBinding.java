/*
 * Binds the cart goods item layout, exposing twelve required views as typed fields. These include
 * the select, add and remove image views, the goods image, the name, title, count and price texts,
 * and a plain View named line. inflate creates the layout and defers to bind. bind looks the views
 * up in declaration order, stops at the first one missing and throws with its resource name. Only
 * when all twelve are found does it build the binding. The binding then holds these references for
 * the life of the inflated tree and adds no other state.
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

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

public final class ItemCartGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goodsAdd;

  /**
   * ShapeableImageView comes from the Material Components library; the assignment in bind requires
   * the view with this id to be that type.
   */
  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsNum;

  @NonNull
  public final AppCompatImageView goodsRemove;

  @NonNull
  public final AppCompatImageView goodsSelect;

  @NonNull
  public final AppCompatTextView goodsTitle;

  @NonNull
  public final AppCompatTextView leftTime;

  @NonNull
  public final AppCompatTextView limit;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  /**
   * Private so every instance comes from bind, where each of these twelve arguments has already
   * been checked against null.
   */
  private ItemCartGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goodsAdd, @NonNull ShapeableImageView goodsImage,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView goodsNum,
      @NonNull AppCompatImageView goodsRemove, @NonNull AppCompatImageView goodsSelect,
      @NonNull AppCompatTextView goodsTitle, @NonNull AppCompatTextView leftTime,
      @NonNull AppCompatTextView limit, @NonNull View line, @NonNull AppCompatTextView oldPrice,
      @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.goodsAdd = goodsAdd;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsRemove = goodsRemove;
    this.goodsSelect = goodsSelect;
    this.goodsTitle = goodsTitle;
    this.leftTime = leftTime;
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
  public static ItemCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root rather than the parent, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cart_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; only the
      // first missing one is named.
      id = R.id.goodsAdd;
      // The generic findChildViewById result is cast on assignment, so a view with this id but
      // another type throws ClassCastException rather than breaking out.
      AppCompatImageView goodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (goodsAdd == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.goodsRemove;
      AppCompatImageView goodsRemove = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemove == null) {
        break missingId;
      }

      id = R.id.goodsSelect;
      AppCompatImageView goodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelect == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.leftTime;
      AppCompatTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after all twelve
      // lookups succeed.
      return new ItemCartGoodsBinding((ConstraintLayout) rootView, goodsAdd, goodsImage, goodsName,
          goodsNum, goodsRemove, goodsSelect, goodsTitle, leftTime, limit, line, oldPrice, price);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if leftTime is
    // missing, the first seven views were found and limit, line, oldPrice and price are skipped.
    // The message then ends with a name like package:id/leftTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_category_vitamin_goods layout to an object exposing its six child views,
 * including a plain View named line, beneath a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves each ID in order and throws on the first one it cannot find;
 * otherwise the private constructor fixes the references for the binding's lifetime.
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

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

/**
 * A binding can only come from bind, so all six references are non-null.
 */
public final class ItemCategoryVitaminGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsTitle;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView redeem;

  private ItemCategoryVitaminGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsImage, @NonNull AppCompatTextView goodsName,
      @NonNull AppCompatTextView goodsTitle, @NonNull View line, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView redeem) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsTitle = goodsTitle;
    this.line = line;
    this.price = price;
    this.redeem = redeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryVitaminGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryVitaminGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout root, and adds it to parent only
    // when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_category_vitamin_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryVitaminGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves id naming that view and breaks out. For instance, if redeem is
    // missing after the other five succeed, R.id.redeem is reported.
    missingId: {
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

      id = R.id.goodsTitle;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.redeem;
      AppCompatTextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemCategoryVitaminGoodsBinding((ConstraintLayout) rootView, goodsImage, goodsName,
          goodsTitle, line, price, redeem);
    }
    // The resource name makes the exception message readable instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

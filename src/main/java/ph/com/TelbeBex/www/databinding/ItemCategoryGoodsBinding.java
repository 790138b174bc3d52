/*
 * Holds typed references to the fourteen child views of the item_category_goods layout under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind locates
 * each child by ID in declaration order and throws at the first one absent; otherwise it hands all
 * of them to the private constructor. The fields are final, so one binding stays tied to one view
 * tree.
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

/**
 * Only bind constructs this class, so every public field refers to a view that was present when
 * bind ran.
 */
public final class ItemCategoryGoodsBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCart;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsNum;

  @NonNull
  public final AppCompatImageView goodsRemove;

  @NonNull
  public final AppCompatTextView goodsSpec;

  @NonNull
  public final AppCompatTextView goodsTitle;

  @NonNull
  public final AppCompatTextView goodsWeight;

  @NonNull
  public final AppCompatTextView limit;

  /**
   * line is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView rightTag;

  @NonNull
  public final AppCompatImageView soldOut;

  /**
   * Stores the arguments without checks; bind guarantees none of them is null.
   */
  private ItemCategoryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCart, @NonNull ShapeableImageView goodsImage,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView goodsNum,
      @NonNull AppCompatImageView goodsRemove, @NonNull AppCompatTextView goodsSpec,
      @NonNull AppCompatTextView goodsTitle, @NonNull AppCompatTextView goodsWeight,
      @NonNull AppCompatTextView limit, @NonNull View line, @NonNull AppCompatTextView oldPrice,
      @NonNull AppCompatTextView price, @NonNull AppCompatImageView rightTag,
      @NonNull AppCompatImageView soldOut) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsRemove = goodsRemove;
    this.goodsSpec = goodsSpec;
    this.goodsTitle = goodsTitle;
    this.goodsWeight = goodsWeight;
    this.limit = limit;
    this.line = line;
    this.oldPrice = oldPrice;
    this.price = price;
    this.rightTag = rightTag;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind expects, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_category_goods, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives a single exit for all failures. Any null result breaks here, and the
    // code after the block reports the ID last stored in id.
    missingId: {
      // If addCart and goodsImage are found but goodsName is missing, id is R.id.goodsName at the
      // break and that name is reported. Views later in the order are not checked at all.
      id = R.id.addCart;
      AppCompatImageView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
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

      id = R.id.goodsSpec;
      AppCompatTextView goodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpec == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.goodsWeight;
      AppCompatTextView goodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (goodsWeight == null) {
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

      // ClassCastException is thrown here if the root passed to bind is not a ConstraintLayout.
      return new ItemCategoryGoodsBinding((ConstraintLayout) rootView, addCart, goodsImage,
          goodsName, goodsNum, goodsRemove, goodsSpec, goodsTitle, goodsWeight, limit, line,
          oldPrice, price, rightTag, soldOut);
    }
    // Converts the ID into its resource name, in package:id/name form, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

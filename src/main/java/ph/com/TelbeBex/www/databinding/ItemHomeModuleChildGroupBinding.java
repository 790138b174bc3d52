/*
 * Binds the item_home_module_child_group layout: a ConstraintLayout root with a
 * ShapeableImageView, seven text views (addGroup, groupNum, title, weight, price, oldPrice, limit)
 * and one soldOut image. The inflate overloads create the tree and delegate to bind. bind resolves
 * all nine children by id in declaration order and throws on the first one it cannot find, so a
 * returned binding never has a null field. The child layout above is similar, but here addGroup is
 * a text view where that one has an addCart image, and groupNum is an extra field.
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

public final class ItemHomeModuleChildGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A text view, not an image as in the child binding, so code shared between the two layouts
   * cannot treat this field like addCart.
   */
  @NonNull
  public final AppCompatTextView addGroup;

  @NonNull
  public final AppCompatTextView groupNum;

  /**
   * Must be a ShapeableImageView in the layout; a plain ImageView with this id would throw a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView soldOut;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView weight;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private ItemHomeModuleChildGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addGroup, @NonNull AppCompatTextView groupNum,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView limit,
      @NonNull AppCompatTextView oldPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView soldOut, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView weight) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.groupNum = groupNum;
    this.image = image;
    this.limit = limit;
    this.oldPrice = oldPrice;
    this.price = price;
    this.soldOut = soldOut;
    this.title = title;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModuleChildGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleChildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent keeps the parent's layout params without
    // attaching. Manual attachment below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_module_child_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleChildGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the failing child. For example, with
    // addGroup and groupNum present but image absent, the error names image, and later lookups are
    // never tried.
    missingId: {
      id = R.id.addGroup;
      AppCompatTextView addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.groupNum;
      AppCompatTextView groupNum = ViewBindings.findChildViewById(rootView, id);
      if (groupNum == null) {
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

      id = R.id.soldOut;
      AppCompatImageView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here after all lookups succeed.
      return new ItemHomeModuleChildGroupBinding((ConstraintLayout) rootView, addGroup, groupNum,
          image, limit, oldPrice, price, soldOut, title, weight);
    }
    // Only reached via break. The numeric id is turned into its resource name so the exception
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the invalid cart item layout, exposing ten required views as typed fields. These include
 * the goods image, invalid marker, select icon, name, title, limit, price and old price texts, the
 * line view and a ConstraintLayout Barrier. inflate builds the layout and defers to bind. bind
 * looks the views up in declaration order and throws a NullPointerException naming the first
 * missing id. Only when all ten exist does it build the binding, which holds only these view
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

public final class ItemCartInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final AppCompatImageView goodsInvalid;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatImageView goodsSelect;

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

  /**
   * Barrier is a ConstraintLayout helper view, so it is found by id like the other children and
   * must be present for bind to succeed.
   */
  @NonNull
  public final Barrier startBarrier;

  /**
   * Private so construction only happens in bind, after each argument has been found.
   */
  private ItemCartInvalidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsImage, @NonNull AppCompatImageView goodsInvalid,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatImageView goodsSelect,
      @NonNull AppCompatTextView goodsTitle, @NonNull AppCompatTextView limit, @NonNull View line,
      @NonNull AppCompatTextView oldPrice, @NonNull AppCompatTextView price,
      @NonNull Barrier startBarrier) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsInvalid = goodsInvalid;
    this.goodsName = goodsName;
    this.goodsSelect = goodsSelect;
    this.goodsTitle = goodsTitle;
    this.limit = limit;
    this.line = line;
    this.oldPrice = oldPrice;
    this.price = price;
    this.startBarrier = startBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only shapes the root's layout parameters. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cart_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartInvalidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.goodsImage;
      // A view with this id but a type other than ShapeableImageView causes ClassCastException on
      // assignment instead of a break.
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsInvalid;
      AppCompatImageView goodsInvalid = ViewBindings.findChildViewById(rootView, id);
      if (goodsInvalid == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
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

      // The barrier is checked last, so it is reported only when the nine views before it were all
      // found.
      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, checked only after all
      // ten lookups succeed.
      return new ItemCartInvalidBinding((ConstraintLayout) rootView, goodsImage, goodsInvalid,
          goodsName, goodsSelect, goodsTitle, limit, line, oldPrice, price, startBarrier);
    }
    // Reached only by a break. For example, if oldPrice is missing, price and startBarrier are
    // never looked up, and the message ends with a name like package:id/oldPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_cart_special_area layout in an object that holds typed references to its
 * nineteen child views, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind fetches every child by ID in a fixed order and
 * fails on the first one absent; otherwise the private constructor stores the root and the
 * children. A caller may also call bind directly on a tree already inflated from the same layout.
 * All fields are final, so a binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

/**
 * Instances exist only through bind, so holding one means every required child was found and none
 * of its public fields is null.
 */
public final class ItemCartSpecialAreaBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The f-prefixed fields form one group: two images, two prices, two sold-out image views, a
   * title and a subtitle. The s-prefixed fields further down repeat the same set of view types.
   */
  @NonNull
  public final ShapeableImageView fImage1;

  @NonNull
  public final ShapeableImageView fImage2;

  @NonNull
  public final AppCompatTextView fPrice1;

  @NonNull
  public final AppCompatTextView fPrice2;

  @NonNull
  public final AppCompatImageView fSoldOut1;

  @NonNull
  public final AppCompatImageView fSoldOut2;

  @NonNull
  public final AppCompatTextView fSubTitle;

  @NonNull
  public final AppCompatTextView fTitle;

  @NonNull
  public final ConstraintLayout flashSale;

  /**
   * leftTime has no s-prefixed counterpart, so the two groups are not fully symmetric.
   */
  @NonNull
  public final AppCompatTextView leftTime;

  @NonNull
  public final ShapeableImageView sImage1;

  @NonNull
  public final ShapeableImageView sImage2;

  @NonNull
  public final AppCompatTextView sPrice1;

  @NonNull
  public final AppCompatTextView sPrice2;

  @NonNull
  public final AppCompatImageView sSoldOut1;

  @NonNull
  public final AppCompatImageView sSoldOut2;

  @NonNull
  public final AppCompatTextView sSubTitle;

  @NonNull
  public final AppCompatTextView sTitle;

  @NonNull
  public final ConstraintLayout specialOffer;

  /**
   * Plain assignment with no checks; it relies on bind having rejected every null beforehand.
   */
  private ItemCartSpecialAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView fImage1, @NonNull ShapeableImageView fImage2,
      @NonNull AppCompatTextView fPrice1, @NonNull AppCompatTextView fPrice2,
      @NonNull AppCompatImageView fSoldOut1, @NonNull AppCompatImageView fSoldOut2,
      @NonNull AppCompatTextView fSubTitle, @NonNull AppCompatTextView fTitle,
      @NonNull ConstraintLayout flashSale, @NonNull AppCompatTextView leftTime,
      @NonNull ShapeableImageView sImage1, @NonNull ShapeableImageView sImage2,
      @NonNull AppCompatTextView sPrice1, @NonNull AppCompatTextView sPrice2,
      @NonNull AppCompatImageView sSoldOut1, @NonNull AppCompatImageView sSoldOut2,
      @NonNull AppCompatTextView sSubTitle, @NonNull AppCompatTextView sTitle,
      @NonNull ConstraintLayout specialOffer) {
    this.rootView = rootView;
    this.fImage1 = fImage1;
    this.fImage2 = fImage2;
    this.fPrice1 = fPrice1;
    this.fPrice2 = fPrice2;
    this.fSoldOut1 = fSoldOut1;
    this.fSoldOut2 = fSoldOut2;
    this.fSubTitle = fSubTitle;
    this.fTitle = fTitle;
    this.flashSale = flashSale;
    this.leftTime = leftTime;
    this.sImage1 = sImage1;
    this.sImage2 = sImage2;
    this.sPrice1 = sPrice1;
    this.sPrice2 = sPrice2;
    this.sSoldOut1 = sSoldOut1;
    this.sSoldOut2 = sSoldOut2;
    this.sSubTitle = sSubTitle;
    this.sTitle = sTitle;
    this.specialOffer = specialOffer;
  }

  /**
   * Returns the root with its concrete LinearLayout type, which the ViewBinding contract allows
   * because it narrows View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root parameters cannot be resolved against a
   * container, and the view is left detached.
   */
  @NonNull
  public static ItemCartSpecialAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartSpecialAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters suited to that
    // parent without adding the view. Attaching is done separately below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_cart_special_area, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSpecialAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the error path, with id still naming the view that was not found.
    missingId: {
      // id is reassigned before each lookup. For example, if fImage1 and fImage2 are found but
      // fPrice1 is not, id equals R.id.fPrice1 at the break. Only the first missing view in this
      // order is ever reported.
      id = R.id.fImage1;
      ShapeableImageView fImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fImage1 == null) {
        break missingId;
      }

      id = R.id.fImage2;
      ShapeableImageView fImage2 = ViewBindings.findChildViewById(rootView, id);
      if (fImage2 == null) {
        break missingId;
      }

      id = R.id.fPrice1;
      AppCompatTextView fPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (fPrice1 == null) {
        break missingId;
      }

      id = R.id.fPrice2;
      AppCompatTextView fPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (fPrice2 == null) {
        break missingId;
      }

      id = R.id.fSoldOut1;
      AppCompatImageView fSoldOut1 = ViewBindings.findChildViewById(rootView, id);
      if (fSoldOut1 == null) {
        break missingId;
      }

      id = R.id.fSoldOut2;
      AppCompatImageView fSoldOut2 = ViewBindings.findChildViewById(rootView, id);
      if (fSoldOut2 == null) {
        break missingId;
      }

      id = R.id.fSubTitle;
      AppCompatTextView fSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fSubTitle == null) {
        break missingId;
      }

      id = R.id.fTitle;
      AppCompatTextView fTitle = ViewBindings.findChildViewById(rootView, id);
      if (fTitle == null) {
        break missingId;
      }

      id = R.id.flashSale;
      ConstraintLayout flashSale = ViewBindings.findChildViewById(rootView, id);
      if (flashSale == null) {
        break missingId;
      }

      id = R.id.leftTime;
      AppCompatTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.sImage1;
      ShapeableImageView sImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sImage1 == null) {
        break missingId;
      }

      id = R.id.sImage2;
      ShapeableImageView sImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sImage2 == null) {
        break missingId;
      }

      id = R.id.sPrice1;
      AppCompatTextView sPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (sPrice1 == null) {
        break missingId;
      }

      id = R.id.sPrice2;
      AppCompatTextView sPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (sPrice2 == null) {
        break missingId;
      }

      id = R.id.sSoldOut1;
      AppCompatImageView sSoldOut1 = ViewBindings.findChildViewById(rootView, id);
      if (sSoldOut1 == null) {
        break missingId;
      }

      id = R.id.sSoldOut2;
      AppCompatImageView sSoldOut2 = ViewBindings.findChildViewById(rootView, id);
      if (sSoldOut2 == null) {
        break missingId;
      }

      id = R.id.sSubTitle;
      AppCompatTextView sSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sSubTitle == null) {
        break missingId;
      }

      id = R.id.sTitle;
      AppCompatTextView sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      id = R.id.specialOffer;
      ConstraintLayout specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemCartSpecialAreaBinding((LinearLayout) rootView, fImage1, fImage2, fPrice1,
          fPrice2, fSoldOut1, fSoldOut2, fSubTitle, fTitle, flashSale, leftTime, sImage1, sImage2,
          sPrice1, sPrice2, sSoldOut1, sSoldOut2, sSubTitle, sTitle, specialOffer);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string, so the
    // exception message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

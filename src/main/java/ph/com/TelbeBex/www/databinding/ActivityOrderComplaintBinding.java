/*
 * Binds the views of the activity_order_complaint layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each of the nineteen child views by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when all nineteen are found does it build
 * the instance, whose fields then never change, and getRoot hands back the outer LinearLayout.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityOrderComplaintBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, and bind casts the given view to
   * LinearLayout, so the root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * This is a text view, not an editable field; the editable input in this layout is reasonEdit.
   */
  @NonNull
  public final AppCompatTextView editSum;

  @NonNull
  public final ConstraintLayout goodsLayout;

  /**
   * It is typed as plain View, so only generic View methods are available on it without a cast,
   * and the same holds for idLine.
   */
  @NonNull
  public final View goodsLine;

  @NonNull
  public final AppCompatTextView goodsNum;

  @NonNull
  public final View idLine;

  @NonNull
  public final RecyclerView orderGoods;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceTips;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LinearLayout reason;

  @NonNull
  public final AppCompatEditText reasonEdit;

  @NonNull
  public final ConstraintLayout reasonLayout;

  @NonNull
  public final AppCompatTextView reasonTitle;

  @NonNull
  public final AppCompatTextView submit;

  /**
   * The constructor is private, so instances come only from bind, which passes in every view
   * already checked to be non-null; each field is set once and never reassigned.
   */
  private ActivityOrderComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentLayout, @NonNull AppCompatTextView editSum,
      @NonNull ConstraintLayout goodsLayout, @NonNull View goodsLine,
      @NonNull AppCompatTextView goodsNum, @NonNull View idLine, @NonNull RecyclerView orderGoods,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView priceTips, @NonNull AppCompatTextView priceTitle,
      @NonNull AppCompatRatingBar rating, @NonNull LinearLayout ratingLayout,
      @NonNull TextView ratingText, @NonNull LinearLayout reason,
      @NonNull AppCompatEditText reasonEdit, @NonNull ConstraintLayout reasonLayout,
      @NonNull AppCompatTextView reasonTitle, @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editSum = editSum;
    this.goodsLayout = goodsLayout;
    this.goodsLine = goodsLine;
    this.goodsNum = goodsNum;
    this.idLine = idLine;
    this.orderGoods = orderGoods;
    this.orderId = orderId;
    this.price = price;
    this.priceTips = priceTips;
    this.priceTitle = priceTitle;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.reason = reason;
    this.reasonEdit = reasonEdit;
    this.reasonLayout = reasonLayout;
    this.reasonTitle = reasonTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from XML get
   * no parent to build layout parameters against.
   */
  @NonNull
  public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done by hand below so that bind always receives the inflated root itself. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_order_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds these ids, such as one inflated elsewhere, but the view passed in
   * must be the LinearLayout root because it is cast to that type when the binding is built.
   */
  @NonNull
  public static ActivityOrderComplaintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path, and id always holds the last id tried, so only the first missing view is named. For
    // example, if contentLayout is found but editSum is not, the break leaves id set to
    // R.id.editSum.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // matches, and that null is what drives each break.
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editSum;
      AppCompatTextView editSum = ViewBindings.findChildViewById(rootView, id);
      if (editSum == null) {
        break missingId;
      }

      id = R.id.goodsLayout;
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goodsLine;
      View goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      id = R.id.goodsNum;
      AppCompatTextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.idLine;
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.orderGoods;
      RecyclerView orderGoods = ViewBindings.findChildViewById(rootView, id);
      if (orderGoods == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceTips;
      AppCompatTextView priceTips = ViewBindings.findChildViewById(rootView, id);
      if (priceTips == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reason;
      LinearLayout reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      AppCompatEditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      ConstraintLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      AppCompatTextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, and the cast here is the one place where
      // the root's type is checked.
      return new ActivityOrderComplaintBinding((LinearLayout) rootView, contentLayout, editSum,
          goodsLayout, goodsLine, goodsNum, idLine, orderGoods, orderId, price, priceTips,
          priceTitle, rating, ratingLayout, ratingText, reason, reasonEdit, reasonLayout,
          reasonTitle, submit);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a fully bound instance or
    // no instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

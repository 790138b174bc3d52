/*
 * Holds typed references to the cargo bottom item's five text views: freight and premium, each
 * with a matching title text, plus payInfoTitle. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each view by id in a fixed order, throws NullPointerException
 * naming the first missing one, and otherwise calls the private constructor.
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

public final class ItemExpressOrderDetailCargoBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView freight;

  @NonNull
  public final AppCompatTextView freightTitle;

  @NonNull
  public final AppCompatTextView payInfoTitle;

  @NonNull
  public final AppCompatTextView premium;

  @NonNull
  public final AppCompatTextView premiumTitle;

  /**
   * All five parameters are AppCompatTextView, so the compiler cannot catch a reordering; the
   * order here must match the call in bind.
   */
  private ItemExpressOrderDetailCargoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView freight, @NonNull AppCompatTextView freightTitle,
      @NonNull AppCompatTextView payInfoTitle, @NonNull AppCompatTextView premium,
      @NonNull AppCompatTextView premiumTitle) {
    this.rootView = rootView;
    this.freight = freight;
    this.freightTitle = freightTitle;
    this.payInfoTitle = payInfoTitle;
    this.premium = premium;
    this.premiumTitle = premiumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailCargoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailCargoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done separately below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_express_order_detail_cargo_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailCargoBottomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, so if freightTitle and premium are both absent, only
    // freightTitle is named in the exception.
    missingId: {
      id = R.id.freight;
      AppCompatTextView freight = ViewBindings.findChildViewById(rootView, id);
      if (freight == null) {
        break missingId;
      }

      id = R.id.freightTitle;
      AppCompatTextView freightTitle = ViewBindings.findChildViewById(rootView, id);
      if (freightTitle == null) {
        break missingId;
      }

      id = R.id.payInfoTitle;
      AppCompatTextView payInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (payInfoTitle == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatTextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      AppCompatTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemExpressOrderDetailCargoBottomBinding((ConstraintLayout) rootView, freight,
          freightTitle, payInfoTitle, premium, premiumTitle);
    }
    // The message joins the fixed prefix with the resource name of the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

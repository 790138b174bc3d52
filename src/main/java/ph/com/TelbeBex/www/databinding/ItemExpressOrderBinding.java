/*
 * Holds typed references to the twelve child views of the express order item. These are from and
 * to address texts with an image between them, order id and state texts, a state detail text with
 * its title, two plain View lines, a collection text, a bottom LinearLayout and a FlexboxLayout.
 * bind resolves them by id in a fixed order and throws NullPointerException naming the first
 * absent one. Both inflate overloads build the layout and delegate to bind, which alone calls the
 * private constructor.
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

import com.google.android.flexbox.FlexboxLayout;

import ph.com.TelbeBex.www.R;

public final class ItemExpressOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView collection;

  /**
   * FlexboxLayout comes from the Google flexbox library, so that dependency is needed both to
   * compile this class and to inflate the layout.
   */
  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final AppCompatTextView fromAddress;

  @NonNull
  public final AppCompatImageView fromToImage;

  /**
   * Typed as plain View, so any view class carrying this id binds without a cast problem; the same
   * holds for stateLine.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView orderState;

  @NonNull
  public final AppCompatTextView orderStateDetail;

  @NonNull
  public final AppCompatTextView orderStateDetailTitle;

  @NonNull
  public final View stateLine;

  @NonNull
  public final AppCompatTextView toAddress;

  /**
   * idLine and stateLine share the View type, and most other parameters are AppCompatTextView, so
   * argument order must match the call in bind exactly or views land in the wrong fields.
   */
  private ItemExpressOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView collection,
      @NonNull FlexboxLayout flexbox, @NonNull AppCompatTextView fromAddress,
      @NonNull AppCompatImageView fromToImage, @NonNull View idLine,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView orderState,
      @NonNull AppCompatTextView orderStateDetail,
      @NonNull AppCompatTextView orderStateDetailTitle, @NonNull View stateLine,
      @NonNull AppCompatTextView toAddress) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.collection = collection;
    this.flexbox = flexbox;
    this.fromAddress = fromAddress;
    this.fromToImage = fromToImage;
    this.idLine = idLine;
    this.orderId = orderId;
    this.orderState = orderState;
    this.orderStateDetail = orderStateDetail;
    this.orderStateDetailTitle = orderStateDetailTitle;
    this.stateLine = stateLine;
    this.toAddress = toAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a supplied parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.item_express_order, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if flexbox is missing, id has just been set to R.id.flexbox when the check
    // fails, so the message names flexbox and the later lookups never run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collection;
      AppCompatTextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.flexbox;
      // Because the cast to FlexboxLayout happens at this assignment, a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.fromAddress;
      AppCompatTextView fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.fromToImage;
      AppCompatImageView fromToImage = ViewBindings.findChildViewById(rootView, id);
      if (fromToImage == null) {
        break missingId;
      }

      id = R.id.idLine;
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderState;
      AppCompatTextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.orderStateDetail;
      AppCompatTextView orderStateDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderStateDetail == null) {
        break missingId;
      }

      id = R.id.orderStateDetailTitle;
      AppCompatTextView orderStateDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStateDetailTitle == null) {
        break missingId;
      }

      id = R.id.stateLine;
      View stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }

      id = R.id.toAddress;
      AppCompatTextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemExpressOrderBinding((ConstraintLayout) rootView, bottomLayout, collection,
          flexbox, fromAddress, fromToImage, idLine, orderId, orderState, orderStateDetail,
          orderStateDetailTitle, stateLine, toAddress);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of the order detail address item: from and to
 * address texts, the image between them, and order id and state texts. The inflate overloads
 * create the layout and pass its root to bind. bind looks up each view by id and reports the first
 * missing one through a NullPointerException; otherwise it builds the binding with the private
 * constructor.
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

import ph.com.TelbeBex.www.R;

public final class ItemExpressOrderDetailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fromAddress;

  @NonNull
  public final AppCompatImageView fromToImage;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView orderState;

  @NonNull
  public final AppCompatTextView toAddress;

  /**
   * Called only from bind, after every lookup has succeeded, so each instance holds five non-null
   * views as the annotations state.
   */
  private ItemExpressOrderDetailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fromAddress, @NonNull AppCompatImageView fromToImage,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView orderState,
      @NonNull AppCompatTextView toAddress) {
    this.rootView = rootView;
    this.fromAddress = fromAddress;
    this.fromToImage = fromToImage;
    this.orderId = orderId;
    this.orderState = orderState;
    this.toAddress = toAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; a given parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.item_express_order_detail_address, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the layout has fromAddress and fromToImage but not orderId, control leaves the block with
    // id equal to R.id.orderId, and the thrown message names that resource.
    missingId: {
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

      id = R.id.toAddress;
      AppCompatTextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ItemExpressOrderDetailAddressBinding((ConstraintLayout) rootView, fromAddress,
          fromToImage, orderId, orderState, toAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

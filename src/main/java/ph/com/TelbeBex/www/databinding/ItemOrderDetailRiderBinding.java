/*
 * Wraps the item_order_detail_rider layout: a RelativeLayout root with two text views and one
 * image view exposed as fields. inflate loads the layout and passes its root to bind. bind
 * resolves rider, riderImage and riderMap in that order and builds the holder only if all three
 * exist; otherwise it throws, naming the first missing ID.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemOrderDetailRiderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView rider;

  @NonNull
  public final AppCompatImageView riderImage;

  @NonNull
  public final AppCompatTextView riderMap;

  private ItemOrderDetailRiderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView rider, @NonNull AppCompatImageView riderImage,
      @NonNull AppCompatTextView riderMap) {
    this.rootView = rootView;
    this.rider = rider;
    this.riderImage = riderImage;
    this.riderMap = riderMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * The inflater is always told not to attach, so it returns the item root itself.
   */
  @NonNull
  public static ItemOrderDetailRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRiderBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it equal to the missing view's ID; for
    // example, if only riderMap were absent, the two earlier lookups would pass and the message
    // would name riderMap.
    missingId: {
      id = R.id.rider;
      AppCompatTextView rider = ViewBindings.findChildViewById(rootView, id);
      if (rider == null) {
        break missingId;
      }

      id = R.id.riderImage;
      AppCompatImageView riderImage = ViewBindings.findChildViewById(rootView, id);
      if (riderImage == null) {
        break missingId;
      }

      id = R.id.riderMap;
      AppCompatTextView riderMap = ViewBindings.findChildViewById(rootView, id);
      if (riderMap == null) {
        break missingId;
      }

      return new ItemOrderDetailRiderBinding((RelativeLayout) rootView, rider, riderImage, riderMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

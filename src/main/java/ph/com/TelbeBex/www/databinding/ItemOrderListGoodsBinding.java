/*
 * Binds the item_order_list_goods layout: a FrameLayout root holding a ShapeableImageView named
 * image and a text view named num. inflate loads the layout and hands the root to bind. bind looks
 * up image and then num, and builds the holder only when both are found; otherwise it throws with
 * the missing ID's resource name.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

public final class ItemOrderListGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView num;

  private ItemOrderListGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView num) {
    this.rootView = rootView;
    this.image = image;
    this.num = num;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the FrameLayout root. When attachToParent
    // is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_order_list_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException here.
      return new ItemOrderListGoodsBinding((FrameLayout) rootView, image, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

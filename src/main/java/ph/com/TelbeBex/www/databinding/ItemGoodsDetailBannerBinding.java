/*
 * Binds item_goods_detail_banner, whose root is itself an AppCompatImageView. The image field and
 * the root are the same view, so bind does no child lookup.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class ItemGoodsDetailBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ItemGoodsDetailBannerBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root is added to parent only by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check makes a null argument fail
    // at once with the label rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root cast to AppCompatImageView, so a root of another type makes bind fail with
    // ClassCastException, not a missing-id error.
    AppCompatImageView image = (AppCompatImageView) rootView;

    // The same cast is applied for rootView, so both fields hold one object.
    return new ItemGoodsDetailBannerBinding((AppCompatImageView) rootView, image);
  }
}

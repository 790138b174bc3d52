/*
 * Binds the item_order_detail_goods_top layout, whose root holds two text views, goodsNum and
 * goodsTitle, to typed fields. inflate creates the tree and passes its root to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemOrderDetailGoodsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsNum;

  @NonNull
  public final AppCompatTextView goodsTitle;

  private ItemOrderDetailGoodsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsNum, @NonNull AppCompatTextView goodsTitle) {
    this.rootView = rootView;
    this.goodsNum = goodsNum;
    this.goodsTitle = goodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailGoodsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGoodsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the item root rather than the parent, then
    // added by hand when attachToParent is true. Parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_order_detail_goods_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGoodsTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goodsNum is checked first, so if both views are missing the error names goodsNum.
      id = R.id.goodsNum;
      AppCompatTextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      return new ItemOrderDetailGoodsTopBinding((ConstraintLayout) rootView, goodsNum, goodsTitle);
    }
    // id still holds the failed lookup's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

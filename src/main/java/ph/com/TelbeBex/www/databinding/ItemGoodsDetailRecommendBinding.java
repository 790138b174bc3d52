/*
 * Wraps the item_goods_detail_recommend layout so callers reach its seven child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order, and either returns a
 * fully populated instance or throws an exception naming the first id it could not find. Every
 * field is set once in the constructor, so a holder can keep one instance per item view and reuse
 * it each time the item is rebound.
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

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

public final class ItemGoodsDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCart;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatImageView soldOut;

  @NonNull
  public final AppCompatTextView spec;

  @NonNull
  public final AppCompatTextView title;

  private ItemGoodsDetailRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCart, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView oldPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatImageView soldOut, @NonNull AppCompatTextView spec,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.image = image;
    this.oldPrice = oldPrice;
    this.price = price;
    this.soldOut = soldOut;
    this.spec = spec;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params of the parent's type
    // without attaching. Attaching happens on the next lines only when asked, so a list adapter
    // can pass false and let the list add the view itself.
    View root = inflater.inflate(R.layout.item_goods_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // just searched. Reaching the code after the block therefore always means a required view was
    // absent; the success path returns from inside it.
    missingId: {
      id = R.id.addCart;
      AppCompatImageView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.soldOut;
      AppCompatImageView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.spec;
      AppCompatTextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGoodsDetailRecommendBinding((ConstraintLayout) rootView, addCart, image,
          oldPrice, price, soldOut, spec, title);
    }
    // getResourceName turns the integer id into its full resource name for the message. If the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

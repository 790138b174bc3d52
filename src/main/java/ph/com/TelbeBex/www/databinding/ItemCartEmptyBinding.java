/*
 * Binds the empty-cart item layout, exposing its title text, image and goShopping text views as
 * typed fields. inflate creates the layout and passes its root to bind. bind looks the children up
 * in the order emptyTitle, emptyView, goShopping, and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemCartEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatImageView emptyView;

  @NonNull
  public final AppCompatTextView goShopping;

  /**
   * Private so construction goes through bind, which guarantees none of the three views is null.
   */
  private ItemCartEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyTitle, @NonNull AppCompatImageView emptyView,
      @NonNull AppCompatTextView goShopping) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.goShopping = goShopping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while parent supplies its layout parameters. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyTitle;
      // The lookup searches only below rootView, so an id placed on the root itself would not be
      // found.
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goShopping;
      AppCompatTextView goShopping = ViewBindings.findChildViewById(rootView, id);
      if (goShopping == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, checked only after all
      // three children are found.
      return new ItemCartEmptyBinding((ConstraintLayout) rootView, emptyTitle, emptyView,
          goShopping);
    }
    // For example, if emptyView is missing, emptyTitle was already found and goShopping is never
    // checked. id holds R.id.emptyView, and getResourceName turns it into a name like
    // package:id/emptyView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

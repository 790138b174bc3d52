/*
 * Binds the item_order_detail_state layout, whose RelativeLayout root holds state, stateImage and
 * stateTips. Either inflate overload inflates the layout and delegates to bind, the single place
 * where views are looked up. bind returns a holder with all three views non-null or throws, so
 * callers never need null checks on these fields.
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

public final class ItemOrderDetailStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final AppCompatImageView stateImage;

  @NonNull
  public final AppCompatTextView stateTips;

  private ItemOrderDetailStateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView state, @NonNull AppCompatImageView stateImage,
      @NonNull AppCompatTextView stateTips) {
    this.rootView = rootView;
    this.state = state;
    this.stateImage = stateImage;
    this.stateTips = stateTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional parent only supplies LayoutParams.
    // Attaching is done afterwards so that the returned root is the item and not the parent.
    View root = inflater.inflate(R.layout.item_order_detail_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateImage;
      AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateTips;
      AppCompatTextView stateTips = ViewBindings.findChildViewById(rootView, id);
      if (stateTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type passed to
      // bind ends in ClassCastException after all three lookups succeed.
      return new ItemOrderDetailStateBinding((RelativeLayout) rootView, state, stateImage,
          stateTips);
    }
    // Reached only by a break, when id holds the first of state, stateImage and stateTips that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

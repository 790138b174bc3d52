/*
 * Wraps item_order_submit_vitamin, a LinearLayout root with one text view, and exposes that view
 * as the vitamin field. bind makes the single lookup and either builds the binding or throws a
 * NullPointerException naming the missing ID.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemOrderSubmitVitaminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vitamin;

  private ItemOrderSubmitVitaminBinding(@NonNull LinearLayout rootView, @NonNull TextView vitamin) {
    this.rootView = rootView;
    this.vitamin = vitamin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubmitVitaminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubmitVitaminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_submit_vitamin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubmitVitaminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one lookup, the ID is passed directly and id is written only on the failure
      // path.
      TextView vitamin = ViewBindings.findChildViewById(rootView, R.id.vitamin);
      if (vitamin == null) {
        // id must be assigned before the break because the code after the block reads it; this
        // break is the only way out of the block other than returning, so id is always set there.
        id = R.id.vitamin;
        break missingId;
      }
      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ItemOrderSubmitVitaminBinding((LinearLayout) rootView, vitamin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

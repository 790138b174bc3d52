/*
 * Wraps the item_classify_group_goods_title layout, exposing its ConstraintLayout root and a text
 * view named cateTitle. inflate creates the view tree and passes it to bind, which requires
 * cateTitle to exist below the root.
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

public final class ItemClassifyGroupGoodsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cateTitle;

  private ItemClassifyGroupGoodsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cateTitle) {
    this.rootView = rootView;
    this.cateTitle = cateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyGroupGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent, and its XML layout
    // attributes are not turned into layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyGroupGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classify_group_goods_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyGroupGoodsTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cateTitle;
      // A null result jumps to the error path. The cast to AppCompatTextView happens on
      // assignment, so a different widget type with this id throws ClassCastException.
      AppCompatTextView cateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cateTitle == null) {
        break missingId;
      }

      return new ItemClassifyGroupGoodsTitleBinding((ConstraintLayout) rootView, cateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for instance package:id/cateTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

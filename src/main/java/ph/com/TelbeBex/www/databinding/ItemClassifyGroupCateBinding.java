/*
 * Binds the item_classify_group_cate layout: an image view, a plain View named indicator and a
 * text view named title, under a ConstraintLayout root. An instance comes from inflate, which
 * inflates the layout, optionally attaches it and calls bind, or from calling bind on a view
 * inflated elsewhere. bind resolves the three children in order and throws at the first one it
 * cannot find.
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

public final class ItemClassifyGroupCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Typed only as View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatTextView title;

  private ItemClassifyGroupCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull View indicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyGroupCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyGroupCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached. A container that attaches its
    // children itself, such as a RecyclerView, needs the root in this state.
    View root = inflater.inflate(R.layout.item_classify_group_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyGroupCateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means image, indicator and title were all non-null.
      return new ItemClassifyGroupCateBinding((ConstraintLayout) rootView, image, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

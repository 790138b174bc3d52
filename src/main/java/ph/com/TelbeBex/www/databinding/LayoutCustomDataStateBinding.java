/*
 * Gives typed access to a NestedScrollView layout containing a ConstraintLayout with a text and an
 * image. inflate builds the layout detached, optionally adds it to a parent, and passes the new
 * root to bind. bind requires childLayout, content and image to be found below the root, and then
 * exposes the root a second time through the public root field.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class LayoutCustomDataStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Refers to the same object as rootView and getRoot, giving callers a public field for the
   * scroll view.
   */
  @NonNull
  public final NestedScrollView root;

  private LayoutCustomDataStateBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout childLayout, @NonNull TextView content,
      @NonNull AppCompatImageView image, @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.content = content;
    this.image = image;
    this.root = root;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call yields the inflated root for bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_data_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDataStateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.childLayout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is done for root; it is the bound view itself, so a view that is not a
      // NestedScrollView throws ClassCastException here.
      NestedScrollView root = (NestedScrollView) rootView;

      return new LayoutCustomDataStateBinding((NestedScrollView) rootView, childLayout, content,
          image, root);
    }
    // Reached only on a break, with id holding the first of childLayout, content or image that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

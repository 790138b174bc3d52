/*
 * Binds the top action bar layout: a title TextView and three slots (one left, two right), each
 * wrapped in a LayoutTopActionBarContentBinding. inflate adds the layout's views straight into the
 * required parent and then binds that parent, so the parent becomes the binding's root. bind can
 * also be called on a view that was already inflated. It looks views up in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class LayoutTopActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LayoutTopActionBarContentBinding leftLayout;

  @NonNull
  public final LayoutTopActionBarContentBinding rightLayout;

  @NonNull
  public final LayoutTopActionBarContentBinding rightLayout2;

  private LayoutTopActionBarBinding(@NonNull View rootView, @NonNull TextView actionBarTitle,
      @NonNull LayoutTopActionBarContentBinding leftLayout,
      @NonNull LayoutTopActionBarContentBinding rightLayout,
      @NonNull LayoutTopActionBarContentBinding rightLayout2) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rightLayout2 = rightLayout2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached here, so a null parent is rejected before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_top_action_bar, parent);
    // With a non-null root, inflate attaches the inflated views to parent. The views are therefore
    // searched for in parent, and getRoot later returns parent itself.
    return bind(parent);
  }

  @NonNull
  public static LayoutTopActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's ID for the
    // message below.
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      View leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }
      // If this slot lacks contentImage or contentText, the nested bind throws first, and the
      // later slots are never looked up.
      LayoutTopActionBarContentBinding binding_leftLayout = LayoutTopActionBarContentBinding.bind(leftLayout);

      id = R.id.rightLayout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutTopActionBarContentBinding binding_rightLayout = LayoutTopActionBarContentBinding.bind(rightLayout);

      id = R.id.rightLayout2;
      View rightLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout2 == null) {
        break missingId;
      }
      LayoutTopActionBarContentBinding binding_rightLayout2 = LayoutTopActionBarContentBinding.bind(rightLayout2);

      return new LayoutTopActionBarBinding(rootView, actionBarTitle, binding_leftLayout,
          binding_rightLayout, binding_rightLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the hour, minute and second texts of the group time layout. Its only
 * inflate adds the layout's views straight into a required parent and then binds that parent, so
 * the parent becomes the binding's root. bind may also be called on any view that already contains
 * those three children.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class LayoutGroupTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView hour;

  @NonNull
  public final AppCompatTextView minute;

  @NonNull
  public final AppCompatTextView second;

  private LayoutGroupTimeBinding(@NonNull View rootView, @NonNull AppCompatTextView hour,
      @NonNull AppCompatTextView minute, @NonNull AppCompatTextView second) {
    this.rootView = rootView;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate attaches into it and bind then searches
    // it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind below finds hour,
    // minute and second among parent's descendants.
    inflater.inflate(R.layout.layout_group_time, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupTimeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.hour;
      AppCompatTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      AppCompatTextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any view type works as long as
      // the three children are present.
      return new LayoutGroupTimeBinding(rootView, hour, minute, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

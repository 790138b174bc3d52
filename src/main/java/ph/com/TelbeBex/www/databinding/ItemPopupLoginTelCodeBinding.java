/*
 * Wraps item_popup_login_tel_code, a FrameLayout root with a plain View and a text view, exposed
 * as line and title. Both inflate overloads end in bind, which checks line before title and throws
 * a NullPointerException naming the first one not found.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemPopupLoginTelCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  private ItemPopupLoginTelCodeBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupLoginTelCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupLoginTelCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the FrameLayout root, not parent;
    // attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_login_tel_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupLoginTelCodeBinding bind(@NonNull View rootView) {
    // id follows the lookups, so if both views are absent the message names line, which is checked
    // first.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ItemPopupLoginTelCodeBinding((FrameLayout) rootView, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

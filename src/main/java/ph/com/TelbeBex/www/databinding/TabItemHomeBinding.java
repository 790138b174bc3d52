/*
 * Binds a home tab item: a LinearLayout root with a subtitle, a tab icon and a title. inflate
 * creates the view unattached, adds it to parent only on request, and passes it to bind. bind
 * looks up the three children in that order and stops at the first missing one, throwing a
 * NullPointerException with its resource name.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class TabItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final AppCompatTextView title;

  private TabItemHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView subTitle,
      @NonNull AppCompatImageView tabIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.tabIcon = tabIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches. Attaching happens only in
    // the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the new binding is non-null. The cast
      // requires the root to be a LinearLayout.
      return new TabItemHomeBinding((LinearLayout) rootView, subTitle, tabIcon, title);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/subTitle, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

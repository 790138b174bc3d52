/*
 * Binds a main tab item: a ConstraintLayout root holding a cart count text, a tab icon and a tab
 * title. inflate creates the view without attaching it, optionally adds it to parent, and then
 * calls bind. bind finds cartNum, tabIcon and tabTitle in that order. The first one not found ends
 * the search with a NullPointerException naming its ID.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class TabItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cartNum;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private TabItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cartNum, @NonNull AppCompatImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.cartNum = cartNum;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.tab_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, and id still holds that lookup's ID.
    // For example, a layout lacking tabIcon passes the cartNum check, fails at tabIcon, and never
    // looks up tabTitle.
    missingId: {
      id = R.id.cartNum;
      AppCompatTextView cartNum = ViewBindings.findChildViewById(rootView, id);
      if (cartNum == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted tab items, this root must be a ConstraintLayout for the
      // cast to succeed.
      return new TabItemMainBinding((ConstraintLayout) rootView, cartNum, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

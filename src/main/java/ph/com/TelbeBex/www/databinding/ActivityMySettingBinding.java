/*
 * Wraps the activity_my_setting layout, whose root is a LinearLayout, with fields for the aboutUs,
 * changeLanguage and version text views. inflate creates that tree and hands it to bind. bind
 * looks up the three ids in turn and throws a NullPointerException for the first one that is
 * absent.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView aboutUs;

  @NonNull
  public final AppCompatTextView changeLanguage;

  @NonNull
  public final AppCompatTextView version;

  private ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aboutUs, @NonNull AppCompatTextView changeLanguage,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.changeLanguage = changeLanguage;
    this.version = version;
  }

  /**
   * Returns the LinearLayout that bind cast the root to, so callers get that type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given a parent nor attached, so its layout params from the layout are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control breaks to the throw with id naming that view. For example,
    // if only version is missing, the two earlier lookups succeed and the message ends in
    // id/version.
    missingId: {
      id = R.id.aboutUs;
      AppCompatTextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.changeLanguage;
      AppCompatTextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new ActivityMySettingBinding((LinearLayout) rootView, aboutUs, changeLanguage,
          version);
    }
    // The saved id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

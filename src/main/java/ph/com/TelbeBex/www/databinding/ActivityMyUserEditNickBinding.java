/*
 * Binds the activity_my_user_edit_nick layout, rooted in a LinearLayout, to a line view, a
 * nickname edit text and a save text. inflate creates the tree and calls bind. bind looks up line,
 * nickname and save in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityMyUserEditNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Typed as AppCompatEditText, so a view of another class under R.id.nickname makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText nickname;

  @NonNull
  public final AppCompatTextView save;

  private ActivityMyUserEditNickBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull AppCompatEditText nickname, @NonNull AppCompatTextView save) {
    this.rootView = rootView;
    this.line = line;
    this.nickname = nickname;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserEditNickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserEditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_user_edit_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserEditNickBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw with id set to that view. For example, if line is
    // found but nickname is not, the message names id/nickname and save is never looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatEditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast assumes a LinearLayout root.
      return new ActivityMyUserEditNickBinding((LinearLayout) rootView, line, nickname, save);
    }
    // Reached only through a break; the saved id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

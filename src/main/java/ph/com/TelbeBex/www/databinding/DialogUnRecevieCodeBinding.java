/*
 * Wraps the dialog_un_recevie_code layout without looking up any child views, so the binding holds
 * only its ConstraintLayout root. inflate inflates the layout and optionally attaches it, then
 * bind checks the root for null and casts it.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class DialogUnRecevieCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogUnRecevieCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnRecevieCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnRecevieCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_un_recevie_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnRecevieCodeBinding bind(@NonNull View rootView) {
    // With no children to find, this explicit null check is the only validation bind performs
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new DialogUnRecevieCodeBinding((ConstraintLayout) rootView);
  }
}

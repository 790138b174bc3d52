/*
 * Holds typed references for the dialog_suggest_success layout: its ConstraintLayout root and one
 * text view named submit. inflate turns the layout resource into views and hands them to bind,
 * which finds submit below the root and throws if it is missing.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogSuggestSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView submit;

  private DialogSuggestSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent, and the
    // caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suggest_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit;
      // findChildViewById searches beneath rootView and not the root itself, so an id placed on
      // the root element would not be found.
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogSuggestSuccessBinding((ConstraintLayout) rootView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing submit view surfaces here as a NullPointerException that names the id, rather than
    // as a later null dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_express_order_number layout to typed fields: a close image, an editable content
 * field and a submit text view under a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind, which finds the three views in order: close, then content, then submit. The
 * first view that cannot be found aborts binding with an exception naming it.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogExpressOrderNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final AppCompatTextView submit;

  /**
   * Private, so the only way to get an instance is through bind, once all three views are known to
   * exist.
   */
  private DialogExpressOrderNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatEditText content,
      @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload. The view is not attached and receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done below by hand, so the method returns the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_express_order_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. A null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressOrderNumberBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, which the error path below reports.
    int id;
    // Each failed lookup jumps out of this labelled block to the exception below. Reaching the
    // return means all views were found.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      // Returns null if no view with this id exists under rootView. For example, a layout variant
      // without content stops binding here and reports content.
      AppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout. A different root type would throw
      // ClassCastException.
      return new DialogExpressOrderNumberBinding((ConstraintLayout) rootView, close, content,
          submit);
    }
    // Resolves the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

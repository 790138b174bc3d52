/*
 * Holds typed references to the views of the item_dialog_express_send_company layout: a
 * ConstraintLayout root, a plain view named line, and two text views named tip and title. Callers
 * either inflate the layout through inflate, which inflates it unattached and then optionally adds
 * the root to the parent, or pass an already inflated view to bind. Both paths end in bind, which
 * looks up each child by id and builds the holder only when all three are found.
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

public final class ItemDialogExpressSendCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView title;

  private ItemDialogExpressSendCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull AppCompatTextView tip, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogExpressSendCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to build layout params from, so the root's own
    // layout attributes are ignored. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogExpressSendCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. If it were true, the inflater would return the
    // parent instead of the layout root, so the root is added by hand below and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_dialog_express_send_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogExpressSendCompanyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id keeps the last
    // id tried, so the exception names the view that was missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemDialogExpressSendCompanyBinding((ConstraintLayout) rootView, line, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

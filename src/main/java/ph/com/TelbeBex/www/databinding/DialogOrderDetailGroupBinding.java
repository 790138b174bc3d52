/*
 * Holds typed references to the five required children of the dialog_order_detail_group layout,
 * among them a GroupTimeView from the app's view package and a RecyclerView, so dialog code can
 * read them as fields. inflate creates the tree and delegates to bind. bind looks up each child by
 * id in field-name order and then either builds an instance through the private constructor or
 * throws a NullPointerException naming the missing id, so no instance exists with a null field.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.common.GroupTimeView;

public final class DialogOrderDetailGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupTimeView groupTime;

  @NonNull
  public final AppCompatTextView groupTimeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatTextView title;

  private DialogOrderDetailGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupTimeView groupTime, @NonNull AppCompatTextView groupTimeTitle,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView share,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.groupTime = groupTime;
    this.groupTimeTitle = groupTimeTitle;
    this.recyclerView = recyclerView;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed; if groupTime and groupTimeTitle are found but recyclerView is not,
    // id stays R.id.recyclerView and the message names that resource.
    missingId: {
      id = R.id.groupTime;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // here with a ClassCastException rather than with the missing-view message.
      GroupTimeView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.groupTimeTitle;
      AppCompatTextView groupTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of a binding being
      // returned.
      return new DialogOrderDetailGroupBinding((ConstraintLayout) rootView, groupTime, groupTimeTitle,
          recyclerView, share, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

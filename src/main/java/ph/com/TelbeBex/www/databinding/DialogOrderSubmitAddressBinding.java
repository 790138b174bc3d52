/*
 * Maps the dialog_order_submit_address layout onto final fields: a FrameLayout addAddress, a
 * Barrier, the close image, a RecyclerView and the title text. inflate builds the hierarchy and
 * passes its root to bind. bind fetches the five children by id in name order and stops at the
 * first one it cannot find, throwing a NullPointerException with that id's resource name. The
 * private constructor assigns the fields once, and they never change afterwards.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogOrderSubmitAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addAddress;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so bind looks it up and requires
   * it like the visible children; the layout must give it the barrier id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private DialogOrderSubmitAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addAddress, @NonNull Barrier barrier, @NonNull AppCompatImageView close,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.barrier = barrier;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSubmitAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSubmitAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_submit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSubmitAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the children of rootView and their descendants but not rootView itself, so
      // an id placed on the root would count as missing.
      id = R.id.addAddress;
      FrameLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException rather than as a missing view.
      return new DialogOrderSubmitAddressBinding((ConstraintLayout) rootView, addAddress, barrier,
          close, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

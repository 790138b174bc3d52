/*
 * Binds four children of item_express_send_cargo beneath a ConstraintLayout root: a Barrier, two
 * text views and an image view. inflate creates the view tree and passes it to bind. bind checks
 * each id in order and builds the instance only when all four are found; otherwise it throws,
 * naming the first missing id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

/**
 * Instances exist only after a successful bind, so all four child fields are non-null.
 */
public final class ItemExpressSendCargoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, but it is still looked up by id, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView insured;

  @NonNull
  public final AppCompatImageView insuredEdit;

  @NonNull
  public final AppCompatTextView orderNumber;

  private ItemExpressSendCargoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView insured,
      @NonNull AppCompatImageView insuredEdit, @NonNull AppCompatTextView orderNumber) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.insured = insured;
    this.insuredEdit = insuredEdit;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressSendCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressSendCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root is added to parent only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_express_send_cargo, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so the parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressSendCargoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // barrier is checked first; a layout missing both barrier and orderNumber reports only
      // barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.insured;
      AppCompatTextView insured = ViewBindings.findChildViewById(rootView, id);
      if (insured == null) {
        break missingId;
      }

      id = R.id.insuredEdit;
      AppCompatImageView insuredEdit = ViewBindings.findChildViewById(rootView, id);
      if (insuredEdit == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after the lookups succeed.
      return new ItemExpressSendCargoBinding((ConstraintLayout) rootView, barrier, insured,
          insuredEdit, orderNumber);
    }
    // id holds the last id tried, which is the missing one, since each break leaves before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

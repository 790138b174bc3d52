/*
 * Gives typed access to the item_express_order_detail_state layout. Its ConstraintLayout root
 * holds two plain views, topLine and bottomLine, and four text views: state, stateTitle, time and
 * info. The two line views are held as View, so any view type with those ids satisfies them, while
 * the other four must be AppCompatTextView instances. A binding comes from inflate, which builds
 * the view tree detached and hands it to bind, or from bind directly on a view inflated elsewhere.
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

public final class ItemExpressOrderDetailStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final AppCompatTextView stateTitle;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final View topLine;

  /**
   * Takes views that bind has already checked for null. The constructor is private, so bind is the
   * only way to get an instance.
   */
  private ItemExpressOrderDetailStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatTextView info, @NonNull AppCompatTextView state,
      @NonNull AppCompatTextView stateTitle, @NonNull AppCompatTextView time,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.info = info;
    this.state = state;
    this.stateTitle = stateTitle;
    this.time = time;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so bind always sees the layout
    // root.
    View root = inflater.inflate(R.layout.item_express_order_detail_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailStateBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order (bottomLine, info, state, stateTitle, time, topLine), not
    // screen order. id is reassigned before each one so the shared error path below reports the
    // view that failed.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      AppCompatTextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all six children were found, so every @NonNull field holds a real view.
      return new ItemExpressOrderDetailStateBinding((ConstraintLayout) rootView, bottomLine, info,
          state, stateTitle, time, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, for example the one for
    // stateTitle if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

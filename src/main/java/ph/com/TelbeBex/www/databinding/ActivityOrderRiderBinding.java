/*
 * Gives typed access to the activity_order_rider layout, a ConstraintLayout root that holds
 * bottomLayout and three text views named rider, store and user. The inflate methods create the
 * view tree and pass its root to bind, and bind may also be called directly on a view already
 * inflated from this layout. bind looks up the four children in declaration order and either
 * returns a binding with all of them or throws, naming the first absent id.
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

public final class ActivityOrderRiderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView rider;

  @NonNull
  public final AppCompatTextView store;

  @NonNull
  public final AppCompatTextView user;

  private ActivityOrderRiderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView rider,
      @NonNull AppCompatTextView store, @NonNull AppCompatTextView user) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rider = rider;
    this.store = store;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRiderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so placing the
    // returned root in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRiderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // id is reassigned before each lookup, so the shared error path after the block always reports
    // the lookup that failed; for instance, a missing store view leaves id equal to R.id.store.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rider;
      AppCompatTextView rider = ViewBindings.findChildViewById(rootView, id);
      if (rider == null) {
        break missingId;
      }

      id = R.id.store;
      AppCompatTextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.user;
      AppCompatTextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new ActivityOrderRiderBinding((ConstraintLayout) rootView, bottomLayout, rider, store,
          user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

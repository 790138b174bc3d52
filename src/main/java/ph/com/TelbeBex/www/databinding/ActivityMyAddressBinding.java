/*
 * Binds the address-list layout, whose root is a LinearLayout, to four child views: a FrameLayout,
 * a Barrier, a SwipeRevealRecyclerView and a SwipeRefreshLayout. inflate passes the inflated root
 * to bind. bind searches the four ids in order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.swipe.SwipeRevealRecyclerView;

public final class ActivityMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addAddress;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SwipeRevealRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityMyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addAddress, @NonNull Barrier barrier,
      @NonNull SwipeRevealRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.barrier = barrier;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind gets the layout
    // root; any attaching happens below.
    View root = inflater.inflate(R.layout.activity_my_address, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing id is reported.
    int id;
    // If only refreshLayout is missing, the first three lookups succeed and the break leaves id at
    // R.id.refreshLayout for the message.
    missingId: {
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

      id = R.id.recyclerView;
      // The result is cast to SwipeRevealRecyclerView, so a plain RecyclerView under this id
      // throws ClassCastException.
      SwipeRevealRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Runs once all four views are found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityMyAddressBinding((LinearLayout) rootView, addAddress, barrier,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

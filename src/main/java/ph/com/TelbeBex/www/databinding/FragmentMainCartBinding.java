/*
 * Wraps the inflated cart screen layout, holding references to its root ConstraintLayout and
 * twelve required child views so callers need no repeated lookups. Both inflate overloads end in
 * bind, and bind can also wrap a view tree the caller already has. bind finds every child ID
 * before it builds the object, so a returned binding always has every field set. If any ID is
 * absent, it throws instead of returning a partial binding.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class FragmentMainCartBinding implements ViewBinding {
  /**
   * Root of the wrapped tree, filled by the cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView cartTips;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final Group payGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView selectAll;

  @NonNull
  public final AppCompatTextView toPay;

  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final AppCompatTextView totalPriceTitle;

  @NonNull
  public final LinearLayout unLoginTips;

  private FragmentMainCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView cartTips,
      @NonNull AppCompatTextView discount, @NonNull AppCompatTextView login,
      @NonNull Group payGroup, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView selectAll,
      @NonNull AppCompatTextView toPay, @NonNull AppCompatTextView totalPrice,
      @NonNull AppCompatTextView totalPriceTitle, @NonNull LinearLayout unLoginTips) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cartTips = cartTips;
    this.discount = discount;
    this.login = login;
    this.payGroup = payGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.toPay = toPay;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.unLoginTips = unLoginTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent to build its layout parameters
    // from, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the new root
    // rather than the parent, and that root is what bind needs; the parent is still passed so the
    // root's layout parameters can be created for it.
    View root = inflater.inflate(R.layout.fragment_main_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. Lookups run in alphabetical field order, which decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. The result type comes from the declared variable, so a view of another class under
      // that ID throws ClassCastException here.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cartTips;
      AppCompatTextView cartTips = ViewBindings.findChildViewById(rootView, id);
      if (cartTips == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.payGroup;
      Group payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatTextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.toPay;
      AppCompatTextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      AppCompatTextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.unLoginTips;
      LinearLayout unLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (unLoginTips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentMainCartBinding((ConstraintLayout) rootView, bottomLayout, cartTips,
          discount, login, payGroup, recyclerView, refreshLayout, selectAll, toPay, totalPrice,
          totalPriceTitle, unLoginTips);
    }
    // Example: if only cartTips is missing, the break leaves id at R.id.cartTips, and the message
    // ends with its full resource name in package:id/cartTips form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout and twenty named child views of the
 * activity_express layout, so callers can reach them without their own lookups. Either inflate
 * overload builds the view tree from R.layout.activity_express and hands its root to bind. bind
 * resolves each child by id in a fixed order and passes them all to the private constructor. The
 * references are final and set once, so a binding reflects the one tree it was bound to, and a new
 * inflation needs a new instance. Any child that cannot be found stops binding with an exception,
 * so no partly filled object is produced.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import ph.com.TelbeBex.www.R;

public final class ActivityExpressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once construction succeeds, because bind throws before the
   * constructor runs if any lookup returned null.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final AppCompatImageView airBg;

  @NonNull
  public final AppCompatTextView airSubTitle;

  @NonNull
  public final AppCompatTextView airTitle;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout expressAddress;

  @NonNull
  public final ConstraintLayout expressOrder;

  @NonNull
  public final LinearLayout expressTip;

  @NonNull
  public final ConstraintLayout expressWay;

  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView seaBg;

  @NonNull
  public final AppCompatTextView seaSubTitle;

  @NonNull
  public final AppCompatTextView seaTitle;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tipTitle;

  @NonNull
  public final AppCompatTextView wayTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no lookups itself.
   */
  private ActivityExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull AppCompatTextView addressTitle,
      @NonNull AppCompatImageView airBg, @NonNull AppCompatTextView airSubTitle,
      @NonNull AppCompatTextView airTitle, @NonNull Banner banner,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout expressAddress,
      @NonNull ConstraintLayout expressOrder, @NonNull LinearLayout expressTip,
      @NonNull ConstraintLayout expressWay, @NonNull RecyclerView iconRecyclerView,
      @NonNull AppCompatTextView orderTitle, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatImageView seaBg, @NonNull AppCompatTextView seaSubTitle,
      @NonNull AppCompatTextView seaTitle, @NonNull AppCompatTextView tip,
      @NonNull AppCompatTextView tipTitle, @NonNull AppCompatTextView wayTitle) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.airBg = airBg;
    this.airSubTitle = airSubTitle;
    this.airTitle = airTitle;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.expressAddress = expressAddress;
    this.expressOrder = expressOrder;
    this.expressTip = expressTip;
    this.expressWay = expressWay;
    this.iconRecyclerView = iconRecyclerView;
    this.orderTitle = orderTitle;
    this.refreshLayout = refreshLayout;
    this.seaBg = seaBg;
    this.seaSubTitle = seaSubTitle;
    this.seaTitle = seaTitle;
    this.tip = tip;
    this.tipTitle = tipTitle;
    this.wayTitle = wayTitle;
  }

  /**
   * Returns the same root object passed to bind, so a caller can hand it straight to a method such
   * as setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only to build layout params for the root;
   * attachment is left to the explicit addView below. Precondition: when attachToParent is true
   * the parent must be non-null, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater returns the new layout root itself
    // rather than the parent, which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    // Attaching here, before bind, means a bind that then throws leaves the new root already added
    // to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, not only one from inflate. It looks up each child among
   * rootView's descendants and stops at the first absent one; for example, if both airBg and tip
   * were missing, the message would name airBg, checked third, not tip, checked eighteenth. A view
   * found with an expected id but of another class fails its assignment with a ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.airBg;
      AppCompatImageView airBg = ViewBindings.findChildViewById(rootView, id);
      if (airBg == null) {
        break missingId;
      }

      id = R.id.airSubTitle;
      AppCompatTextView airSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (airSubTitle == null) {
        break missingId;
      }

      id = R.id.airTitle;
      AppCompatTextView airTitle = ViewBindings.findChildViewById(rootView, id);
      if (airTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expressAddress;
      ConstraintLayout expressAddress = ViewBindings.findChildViewById(rootView, id);
      if (expressAddress == null) {
        break missingId;
      }

      id = R.id.expressOrder;
      ConstraintLayout expressOrder = ViewBindings.findChildViewById(rootView, id);
      if (expressOrder == null) {
        break missingId;
      }

      id = R.id.expressTip;
      LinearLayout expressTip = ViewBindings.findChildViewById(rootView, id);
      if (expressTip == null) {
        break missingId;
      }

      id = R.id.expressWay;
      ConstraintLayout expressWay = ViewBindings.findChildViewById(rootView, id);
      if (expressWay == null) {
        break missingId;
      }

      id = R.id.iconRecyclerView;
      RecyclerView iconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seaBg;
      AppCompatImageView seaBg = ViewBindings.findChildViewById(rootView, id);
      if (seaBg == null) {
        break missingId;
      }

      id = R.id.seaSubTitle;
      AppCompatTextView seaSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (seaSubTitle == null) {
        break missingId;
      }

      id = R.id.seaTitle;
      AppCompatTextView seaTitle = ViewBindings.findChildViewById(rootView, id);
      if (seaTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      AppCompatTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.wayTitle;
      AppCompatTextView wayTitle = ViewBindings.findChildViewById(rootView, id);
      if (wayTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException even though every child was
      // found.
      return new ActivityExpressBinding((ConstraintLayout) rootView, addressLayout, addressTitle,
          airBg, airSubTitle, airTitle, banner, contentLayout, expressAddress, expressOrder,
          expressTip, expressWay, iconRecyclerView, orderTitle, refreshLayout, seaBg, seaSubTitle,
          seaTitle, tip, tipTitle, wayTitle);
    }
    // getResourceName turns the numeric id held from the failed step into its package:type/entry
    // name, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding throws rather than returning null, so callers never receive a partly bound object
    // and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

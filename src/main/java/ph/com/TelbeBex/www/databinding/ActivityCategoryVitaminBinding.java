/*
 * Holds typed references to the fourteen required child views of the activity_category_vitamin
 * layout, plus its ConstraintLayout root, so callers reach each view without repeated id lookups.
 * Control runs inflate to bind to the private constructor. inflate builds the view tree and
 * optionally adds it to a parent. bind then finds every required child by id and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ph.com.TelbeBex.www.R;

public final class ActivityCategoryVitaminBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Typed as ConstraintLayout because bind casts the incoming root
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout center;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout exchange;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView vitaminNum;

  /**
   * The only field whose name has no counterpart in the other vitamin binding. Like every view
   * field, it is non-null once construction succeeds.
   */
  @NonNull
  public final AppCompatTextView vitaminRecord;

  @NonNull
  public final AppCompatTextView vitaminTitle;

  /**
   * Reached only from bind, after all fourteen lookups returned non-null views, so no field is
   * ever null.
   */
  private ActivityCategoryVitaminBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout center,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout exchange, @NonNull View line, @NonNull View line1,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView vitaminNum, @NonNull AppCompatTextView vitaminRecord,
      @NonNull AppCompatTextView vitaminTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.center = center;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.exchange = exchange;
    this.line = line;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.vitaminNum = vitaminNum;
    this.vitaminRecord = vitaminRecord;
    this.vitaminTitle = vitaminTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The returned root is detached, and its layout
   * parameters are not resolved against any container, so the caller must place it, for example as
   * an activity's content view.
   */
  @NonNull
  public static ActivityCategoryVitaminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryVitaminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root rather than the
    // parent. The parent is still given so the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.activity_category_vitamin, parent, false);
    // Attaching needs a non-null parent: true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups stop at the first child that is missing, and later ids are never checked.
   * The root itself must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCategoryVitaminBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.center;
      ConstraintLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.exchange;
      FrameLayout exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vitaminNum;
      AppCompatTextView vitaminNum = ViewBindings.findChildViewById(rootView, id);
      if (vitaminNum == null) {
        break missingId;
      }

      id = R.id.vitaminRecord;
      AppCompatTextView vitaminRecord = ViewBindings.findChildViewById(rootView, id);
      if (vitaminRecord == null) {
        break missingId;
      }

      id = R.id.vitaminTitle;
      AppCompatTextView vitaminTitle = ViewBindings.findChildViewById(rootView, id);
      if (vitaminTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the binding is never built with a missing
      // view.
      return new ActivityCategoryVitaminBinding((ConstraintLayout) rootView, appBarLayout, center,
          collapsingToolbar, coordinatorLayout, exchange, line, line1, recyclerView, refreshLayout,
          subTitle, title, vitaminNum, vitaminRecord, vitaminTitle);
    }
    // Turns the numeric id into its resource name. For example, if appBarLayout is found but
    // center is missing, id is R.id.center and the message ends with that entry's id/center name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

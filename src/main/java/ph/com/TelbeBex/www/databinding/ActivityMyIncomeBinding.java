/*
 * Holds typed references to the views of the activity_my_income layout, so callers do not have to
 * look each id up again. Both inflate overloads create the view tree from that layout and pass it
 * to bind. bind can also be called directly on a tree inflated elsewhere; it resolves each
 * required child id and builds the object. Every field is set once in the private constructor, and
 * getRoot exposes the top-level ConstraintLayout.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityMyIncomeBinding implements ViewBinding {
  /**
   * This field is private and typed as ConstraintLayout because bind casts the given root to this
   * type, so a layout whose top element is something else fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatTextView bottomCopy;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView bottomQrCode;

  @NonNull
  public final AppCompatTextView bottomShare;

  @NonNull
  public final AppCompatTextView downLine;

  @NonNull
  public final AppCompatTextView downLineTitle;

  @NonNull
  public final AppCompatTextView income;

  @NonNull
  public final AppCompatTextView incomeTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it runs only
   * after every lookup has returned non-null.
   */
  private ActivityMyIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull AppCompatTextView bottomCopy, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView bottomQrCode, @NonNull AppCompatTextView bottomShare,
      @NonNull AppCompatTextView downLine, @NonNull AppCompatTextView downLineTitle,
      @NonNull AppCompatTextView income, @NonNull AppCompatTextView incomeTitle, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomCopy = bottomCopy;
    this.bottomLayout = bottomLayout;
    this.bottomQrCode = bottomQrCode;
    this.bottomShare = bottomShare;
    this.downLine = downLine;
    this.downLineTitle = downLineTitle;
    this.income = income;
    this.incomeTitle = incomeTitle;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches, so the inflater ignores the root's own
    // layout params and the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // below rather than by the inflater, so calling with attachToParent true and a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required view is missing the exception
    // is thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Lookups run in a fixed order and the first null result leaves the block. For example, if bg
    // and bottomCopy are found but bottomLayout is not, id is R.id.bottomLayout at the break and
    // none of the later nine lookups run.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches only the views below rootView, so the root's own id never
      // satisfies a lookup. The result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of breaking.
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomCopy;
      AppCompatTextView bottomCopy = ViewBindings.findChildViewById(rootView, id);
      if (bottomCopy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomQrCode;
      AppCompatTextView bottomQrCode = ViewBindings.findChildViewById(rootView, id);
      if (bottomQrCode == null) {
        break missingId;
      }

      id = R.id.bottomShare;
      AppCompatTextView bottomShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomShare == null) {
        break missingId;
      }

      id = R.id.downLine;
      AppCompatTextView downLine = ViewBindings.findChildViewById(rootView, id);
      if (downLine == null) {
        break missingId;
      }

      id = R.id.downLineTitle;
      AppCompatTextView downLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (downLineTitle == null) {
        break missingId;
      }

      id = R.id.income;
      AppCompatTextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeTitle;
      AppCompatTextView incomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ActivityMyIncomeBinding((ConstraintLayout) rootView, bg, bottomCopy, bottomLayout,
          bottomQrCode, bottomShare, downLine, downLineTitle, income, incomeTitle, line,
          recyclerView, refreshLayout);
    }
    // Reached only through a break. getResourceName turns the saved id into a full resource name
    // ending in, for example, id/bottomLayout. This local variable does not clash with the block
    // label, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

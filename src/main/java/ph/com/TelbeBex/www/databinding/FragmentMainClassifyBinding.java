/*
 * Wraps the inflated classify screen layout: a root ConstraintLayout plus seven required children,
 * among them two RecyclerViews, a TabLayout and a SwipeRefreshLayout. Both inflate overloads lead
 * to bind, which finds every child by ID before constructing the object. A returned binding
 * therefore never has a missing field, and any absent ID ends in an exception instead.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ph.com.TelbeBex.www.R;

public final class FragmentMainClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cateRecyclerView;

  @NonNull
  public final AppCompatTextView classifySearch;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Declared as a plain View, so a view of any class under R.id.space satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private FragmentMainClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateRecyclerView, @NonNull AppCompatTextView classifySearch,
      @NonNull RecyclerView goodsRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View space, @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.cateRecyclerView = cateRecyclerView;
    this.classifySearch = classifySearch;
    this.goodsRecyclerView = goodsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.space = space;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-based layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters here; attaching is done by the addView
    // below, and only when requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cateRecyclerView to topLayout in alphabetical order. id always holds the ID
    // being searched, so a break reports the first one that is missing.
    missingId: {
      id = R.id.cateRecyclerView;
      RecyclerView cateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cateRecyclerView == null) {
        break missingId;
      }

      id = R.id.classifySearch;
      AppCompatTextView classifySearch = ViewBindings.findChildViewById(rootView, id);
      if (classifySearch == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only after all seven views are found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentMainClassifyBinding((ConstraintLayout) rootView, cateRecyclerView,
          classifySearch, goodsRecyclerView, refreshLayout, space, tabLayout, topLayout);
    }
    // Example: if only goodsRecyclerView is missing, the break leaves id equal to
    // R.id.goodsRecyclerView, so the exception message ends with package:id/goodsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

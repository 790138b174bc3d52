/*
 * Wraps the inflated home screen layout, exposing its root ConstraintLayout and twenty-one
 * required descendant views. These include an AppBarLayout, a CoordinatorLayout, a Banner, a
 * TabLayout, a ViewPager2, three RecyclerViews and a MarqueeTextView. inflate builds the tree from
 * R.layout.fragment_main_home and passes it to bind, which can also wrap a tree the caller already
 * has. bind finds each view by ID, keeping the current ID in a local so a failed lookup can be
 * reported by name. It builds the binding only once every view is found, and all fields stay fixed
 * after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.MarqueeTextView;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Private root of the tree, set by the cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView announcementFollowWechat;

  @NonNull
  public final AppCompatImageView announcementImage;

  @NonNull
  public final ConstraintLayout announcementLayout;

  /**
   * Because the declared type drives the cast inside findChildViewById, the view under
   * R.id.announcementText must be a MarqueeTextView or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView announcementText;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same rule as the other fields: bind fails unless the view under R.id.banner is a Banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final AppCompatImageView cityLocation;

  @NonNull
  public final AppCompatImageView cityMore;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView fastRecyclerView;

  @NonNull
  public final AppCompatImageView homeHourUp;

  @NonNull
  public final AppCompatTextView homeSearch;

  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final RecyclerView moduleRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView announcementFollowWechat,
      @NonNull AppCompatImageView announcementImage,
      @NonNull ConstraintLayout announcementLayout, @NonNull MarqueeTextView announcementText,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull LinearLayout cityLayout,
      @NonNull AppCompatImageView cityLocation, @NonNull AppCompatImageView cityMore,
      @NonNull AppCompatTextView cityName, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView fastRecyclerView,
      @NonNull AppCompatImageView homeHourUp, @NonNull AppCompatTextView homeSearch,
      @NonNull RecyclerView iconRecyclerView, @NonNull RecyclerView moduleRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.announcementFollowWechat = announcementFollowWechat;
    this.announcementImage = announcementImage;
    this.announcementLayout = announcementLayout;
    this.announcementText = announcementText;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.cityLayout = cityLayout;
    this.cityLocation = cityLocation;
    this.cityMore = cityMore;
    this.cityName = cityName;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fastRecyclerView = fastRecyclerView;
    this.homeHourUp = homeHourUp;
    this.homeSearch = homeSearch;
    this.iconRecyclerView = iconRecyclerView;
    this.moduleRecyclerView = moduleRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself; passing the
    // parent only lets layout parameters be created for that root.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Attaching is done manually after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before its search, so a break carries the ID that failed to the code
    // after the block. The twenty-one lookups run in alphabetical field order, so when several
    // views are missing only the first in that order is reported.
    missingId: {
      id = R.id.announcementFollowWechat;
      // findChildViewById scans the root's children in order and returns the first match from
      // their subtrees. It never matches the root itself, and it returns null for every ID when
      // rootView is not a ViewGroup, so in that case bind fails on this first lookup. If two
      // descendants share an ID, the one in the earlier child subtree wins.
      AppCompatTextView announcementFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (announcementFollowWechat == null) {
        break missingId;
      }

      id = R.id.announcementImage;
      AppCompatImageView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        break missingId;
      }

      id = R.id.announcementLayout;
      ConstraintLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.announcementText;
      MarqueeTextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.cityLocation;
      AppCompatImageView cityLocation = ViewBindings.findChildViewById(rootView, id);
      if (cityLocation == null) {
        break missingId;
      }

      id = R.id.cityMore;
      AppCompatImageView cityMore = ViewBindings.findChildViewById(rootView, id);
      if (cityMore == null) {
        break missingId;
      }

      id = R.id.cityName;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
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

      id = R.id.fastRecyclerView;
      RecyclerView fastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeHourUp;
      AppCompatImageView homeHourUp = ViewBindings.findChildViewById(rootView, id);
      if (homeHourUp == null) {
        break missingId;
      }

      id = R.id.homeSearch;
      AppCompatTextView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.iconRecyclerView;
      RecyclerView iconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconRecyclerView == null) {
        break missingId;
      }

      id = R.id.moduleRecyclerView;
      RecyclerView moduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // bind only gathers references; it does not link tabLayout to viewPager or give any
      // RecyclerView an adapter, so code using the binding has to do that.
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return views; a root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, announcementFollowWechat,
          announcementImage, announcementLayout, announcementText, appBarLayout, banner, cityLayout,
          cityLocation, cityMore, cityName, collapsingToolbar, coordinatorLayout, fastRecyclerView,
          homeHourUp, homeSearch, iconRecyclerView, moduleRecyclerView, refreshLayout, tabLayout,
          topLayout, viewPager);
    }
    // Example: if every view except viewPager is present, the last break leaves id at
    // R.id.viewPager, and the message ends with package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

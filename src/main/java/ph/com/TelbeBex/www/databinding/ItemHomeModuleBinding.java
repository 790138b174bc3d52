/*
 * Binds the item_home_module layout: a ConstraintLayout root with a top area, title, subTitle and
 * seeMore texts, icon and image views, a HomeModuleTime view and a RecyclerView. Either inflate
 * overload creates the tree and hands it to bind. bind resolves all eight children by id in a
 * fixed order and either builds the holder or throws. Because of that check, callers can use every
 * public field without null checks for as long as the inflated tree lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.business.main.home.HomeModuleTime;

public final class ItemHomeModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fastRecyclerView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A project view type that is looked up by id like the standard widgets. Nothing here configures
   * it; it is only stored.
   */
  @NonNull
  public final HomeModuleTime leftTime;

  @NonNull
  public final AppCompatTextView seeMore;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private ItemHomeModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fastRecyclerView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull HomeModuleTime leftTime,
      @NonNull AppCompatTextView seeMore, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.fastRecyclerView = fastRecyclerView;
    this.icon = icon;
    this.image = image;
    this.leftTime = leftTime;
    this.seeMore = seeMore;
    this.subTitle = subTitle;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout params, while false keeps the view
    // unattached. When attachToParent is true the view is added manually, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each failure breaks out with id still set to the
    // failing child. When several views are missing, only the first in this order is reported:
    // fastRecyclerView before icon, icon before image, and so on.
    missingId: {
      id = R.id.fastRecyclerView;
      RecyclerView fastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leftTime;
      HomeModuleTime leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.seeMore;
      AppCompatTextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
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

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a tree with another root type fails with a
      // ClassCastException even when all children exist.
      return new ItemHomeModuleBinding((ConstraintLayout) rootView, fastRecyclerView, icon, image,
          leftTime, seeMore, subTitle, title, top);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example a name ending in id/leftTime when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

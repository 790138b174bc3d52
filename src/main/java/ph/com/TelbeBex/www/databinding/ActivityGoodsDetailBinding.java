/*
 * Binds the view tree of R.layout.activity_goods_detail, giving typed, non-null access to
 * thirty-eight child views and the ConstraintLayout root. Both inflate overloads inflate the
 * layout and hand the result to bind; bind can also be called directly on a tree that is already
 * inflated. bind looks the children up one by one in a fixed order, stops at the first id it
 * cannot find, and reports that id by its resource name in a NullPointerException. The private
 * constructor is reached only after all thirty-eight lookups succeed, so code holding a binding
 * can use any field without null checks. The bound views include plain text and image views,
 * layout containers, two RecyclerViews, a Banner from the com.youth.banner library, and the
 * ConstraintLayout helpers Barrier and Guideline.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import ph.com.TelbeBex.www.R;

/**
 * Each public field is final and assigned once in the constructor, so a binding always refers to
 * the views of the one tree it was built from.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addCart;

  /**
   * Typed as the library's Banner class, so the layout element under this id must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  /**
   * A Barrier is a ConstraintLayout helper view rather than visible content, yet it is still a
   * required child: removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView cart;

  @NonNull
  public final AppCompatTextView cartNum;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView contentExpirationDay;

  @NonNull
  public final AppCompatTextView contentExpirationDayTitle;

  /**
   * A NestedScrollView takes at most one direct child, so any further views under this id must sit
   * inside a container.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final AppCompatTextView contentPackage;

  @NonNull
  public final AppCompatTextView contentPackageTitle;

  @NonNull
  public final AppCompatTextView contentSpecification;

  @NonNull
  public final AppCompatTextView contentSpecificationTitle;

  @NonNull
  public final AppCompatTextView contentStorageMethod;

  @NonNull
  public final AppCompatTextView contentStorageMethodTitle;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView contentWeight;

  @NonNull
  public final AppCompatTextView contentWeightTitle;

  @NonNull
  public final ConstraintLayout detailContent;

  /**
   * Bound under its own id, separate from recommendRecyclerView; the two lists are distinct views,
   * and setting up one does not affect the other.
   */
  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final AppCompatTextView detailTitle;

  /**
   * groupAddCart, groupAddGroup and groupLayout are all LinearLayouts, so a layout change that
   * turns one into another container type breaks the typed lookup in bind.
   */
  @NonNull
  public final LinearLayout groupAddCart;

  @NonNull
  public final LinearLayout groupAddGroup;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final AppCompatTextView groupPrice;

  /**
   * A Guideline is a View that draws nothing, but bind treats it like any other child, so it must
   * keep this id in the layout.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final AppCompatTextView normalPrice;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final AppCompatTextView recommendTitle;

  @NonNull
  public final AppCompatTextView sellNum;

  @NonNull
  public final AppCompatTextView sellPrice;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes the root and then the thirty-eight views in the same order as the lookups in bind; most
   * share the type AppCompatTextView, so swapping two arguments of that type still compiles, and
   * this list and the call at the end of bind must change together.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addCart, @NonNull Banner banner, @NonNull Barrier barrier,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView cart,
      @NonNull AppCompatTextView cartNum, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView contentExpirationDay,
      @NonNull AppCompatTextView contentExpirationDayTitle, @NonNull NestedScrollView contentLayout,
      @NonNull AppCompatTextView contentPackage, @NonNull AppCompatTextView contentPackageTitle,
      @NonNull AppCompatTextView contentSpecification,
      @NonNull AppCompatTextView contentSpecificationTitle,
      @NonNull AppCompatTextView contentStorageMethod,
      @NonNull AppCompatTextView contentStorageMethodTitle,
      @NonNull AppCompatTextView contentTitle, @NonNull AppCompatTextView contentWeight,
      @NonNull AppCompatTextView contentWeightTitle,
      @NonNull ConstraintLayout detailContent, @NonNull RecyclerView detailRecyclerView,
      @NonNull AppCompatTextView detailTitle, @NonNull LinearLayout groupAddCart,
      @NonNull LinearLayout groupAddGroup, @NonNull LinearLayout groupLayout,
      @NonNull AppCompatTextView groupPrice, @NonNull Guideline guideLeft,
      @NonNull AppCompatTextView normalPrice, @NonNull AppCompatTextView oldPrice,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView priceTitle,
      @NonNull LinearLayout recommend, @NonNull RecyclerView recommendRecyclerView,
      @NonNull AppCompatTextView recommendTitle, @NonNull AppCompatTextView sellNum,
      @NonNull AppCompatTextView sellPrice, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    // Plain field stores; no view is read or changed here.
    this.rootView = rootView;
    this.addCart = addCart;
    this.banner = banner;
    this.barrier = barrier;
    this.bottomLayout = bottomLayout;
    this.cart = cart;
    this.cartNum = cartNum;
    this.content = content;
    this.contentExpirationDay = contentExpirationDay;
    this.contentExpirationDayTitle = contentExpirationDayTitle;
    this.contentLayout = contentLayout;
    this.contentPackage = contentPackage;
    this.contentPackageTitle = contentPackageTitle;
    this.contentSpecification = contentSpecification;
    this.contentSpecificationTitle = contentSpecificationTitle;
    this.contentStorageMethod = contentStorageMethod;
    this.contentStorageMethodTitle = contentStorageMethodTitle;
    this.contentTitle = contentTitle;
    this.contentWeight = contentWeight;
    this.contentWeightTitle = contentWeightTitle;
    this.detailContent = detailContent;
    this.detailRecyclerView = detailRecyclerView;
    this.detailTitle = detailTitle;
    this.groupAddCart = groupAddCart;
    this.groupAddGroup = groupAddGroup;
    this.groupLayout = groupLayout;
    this.groupPrice = groupPrice;
    this.guideLeft = guideLeft;
    this.normalPrice = normalPrice;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceTitle = priceTitle;
    this.recommend = recommend;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendTitle = recommendTitle;
    this.sellNum = sellNum;
    this.sellPrice = sellPrice;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Returns the root passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a parent, and the caller attaches
   * it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is what bind must receive; a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree inflated from this layout; a tree from another layout
   * fails at its first id that is not present.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and each one sets id before
      // searching so the throw below can name it.
      id = R.id.addCart;
      AppCompatTextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cart;
      AppCompatImageView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cartNum;
      AppCompatTextView cartNum = ViewBindings.findChildViewById(rootView, id);
      if (cartNum == null) {
        break missingId;
      }

      // This content ConstraintLayout is a child found by its own id, distinct from the root,
      // which is never looked up by id.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentExpirationDay;
      AppCompatTextView contentExpirationDay = ViewBindings.findChildViewById(rootView, id);
      if (contentExpirationDay == null) {
        break missingId;
      }

      id = R.id.contentExpirationDayTitle;
      AppCompatTextView contentExpirationDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentExpirationDayTitle == null) {
        break missingId;
      }

      // A view whose id is present but whose type differs, such as a plain ScrollView, fails this
      // assignment with ClassCastException rather than taking the missing-id path.
      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentPackage;
      AppCompatTextView contentPackage = ViewBindings.findChildViewById(rootView, id);
      if (contentPackage == null) {
        break missingId;
      }

      id = R.id.contentPackageTitle;
      AppCompatTextView contentPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentPackageTitle == null) {
        break missingId;
      }

      id = R.id.contentSpecification;
      AppCompatTextView contentSpecification = ViewBindings.findChildViewById(rootView, id);
      if (contentSpecification == null) {
        break missingId;
      }

      id = R.id.contentSpecificationTitle;
      AppCompatTextView contentSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSpecificationTitle == null) {
        break missingId;
      }

      id = R.id.contentStorageMethod;
      AppCompatTextView contentStorageMethod = ViewBindings.findChildViewById(rootView, id);
      if (contentStorageMethod == null) {
        break missingId;
      }

      id = R.id.contentStorageMethodTitle;
      AppCompatTextView contentStorageMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentStorageMethodTitle == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentWeight;
      AppCompatTextView contentWeight = ViewBindings.findChildViewById(rootView, id);
      if (contentWeight == null) {
        break missingId;
      }

      id = R.id.contentWeightTitle;
      AppCompatTextView contentWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentWeightTitle == null) {
        break missingId;
      }

      id = R.id.detailContent;
      ConstraintLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.groupAddCart;
      LinearLayout groupAddCart = ViewBindings.findChildViewById(rootView, id);
      if (groupAddCart == null) {
        break missingId;
      }

      id = R.id.groupAddGroup;
      LinearLayout groupAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupAddGroup == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupPrice;
      AppCompatTextView groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      // Checked like any other view even though it draws nothing, so removing or renaming the
      // guideline in the layout stops every bind here.
      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.normalPrice;
      AppCompatTextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      AppCompatTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.recommend;
      LinearLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      AppCompatTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.sellNum;
      AppCompatTextView sellNum = ViewBindings.findChildViewById(rootView, id);
      if (sellNum == null) {
        break missingId;
      }

      id = R.id.sellPrice;
      AppCompatTextView sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Last of the thirty-eight lookups; getting past it means every field passed to the
      // constructor below is non-null.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, addCart, banner, barrier,
          bottomLayout, cart, cartNum, content, contentExpirationDay, contentExpirationDayTitle,
          contentLayout, contentPackage, contentPackageTitle, contentSpecification,
          contentSpecificationTitle, contentStorageMethod, contentStorageMethodTitle, contentTitle,
          contentWeight, contentWeightTitle, detailContent, detailRecyclerView, detailTitle,
          groupAddCart, groupAddGroup, groupLayout, groupPrice, guideLeft, normalPrice, oldPrice,
          price, priceTitle, recommend, recommendRecyclerView, recommendTitle, sellNum, sellPrice,
          subTitle, title);
    }
    // Reached only through a break, with id holding the first failing lookup; if cart and title
    // were both missing, cart is checked earlier, so the message names package:id/cart and title
    // is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists after this throw, so a caller cannot end up with some fields set
    // and others null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

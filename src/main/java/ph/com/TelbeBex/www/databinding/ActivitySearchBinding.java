/*
 * Binds the activity_search layout to fourteen required children. They include three RecyclerView
 * fields, two ConstraintLayout Group helpers and the editable searchKeyword. The inflate overloads
 * build the tree and pass its root to bind. bind looks up the ids in a fixed order and either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView historyClear;

  /**
   * Group is a ConstraintLayout helper rather than a container: it refers to other views by id and
   * applies its visibility to them. It is still a view with its own id, so bind finds it like any
   * other child.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final RecyclerView historyLayout;

  @NonNull
  public final AppCompatTextView historyTitle;

  @NonNull
  public final Group hotGroup;

  @NonNull
  public final AppCompatImageView hotImage;

  @NonNull
  public final RecyclerView hotLayout;

  @NonNull
  public final AppCompatTextView hotTitle;

  @NonNull
  public final AppCompatImageView searchBack;

  @NonNull
  public final AppCompatTextView searchConfirm;

  /**
   * The only editable view in this binding. It is typed as AppCompatEditText so callers can read
   * its text without a cast.
   */
  @NonNull
  public final AppCompatEditText searchKeyword;

  @NonNull
  public final NestedScrollView searchPreLayout;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Arguments must follow bind's lookup order. Three RecyclerView, three AppCompatImageView and
   * four AppCompatTextView arguments share types, so a swap would compile and silently mix up
   * fields.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView historyClear, @NonNull Group historyGroup,
      @NonNull RecyclerView historyLayout, @NonNull AppCompatTextView historyTitle,
      @NonNull Group hotGroup, @NonNull AppCompatImageView hotImage,
      @NonNull RecyclerView hotLayout, @NonNull AppCompatTextView hotTitle,
      @NonNull AppCompatImageView searchBack, @NonNull AppCompatTextView searchConfirm,
      @NonNull AppCompatEditText searchKeyword, @NonNull NestedScrollView searchPreLayout,
      @NonNull RecyclerView searchResult, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.historyClear = historyClear;
    this.historyGroup = historyGroup;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.hotGroup = hotGroup;
    this.hotImage = hotImage;
    this.hotLayout = hotLayout;
    this.hotTitle = hotTitle;
    this.searchBack = searchBack;
    this.searchConfirm = searchConfirm;
    this.searchKeyword = searchKeyword;
    this.searchPreLayout = searchPreLayout;
    this.searchResult = searchResult;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can resolve layout params, then attaches by hand. The
    // binding therefore wraps this layout's root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so the message names only the first gap. For example, with
      // searchKeyword and topLayout both missing, the exception names searchKeyword.
      id = R.id.historyClear;
      AppCompatImageView historyClear = ViewBindings.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      // The view found under this id must really be a Group. A different view class under the same
      // id fails with ClassCastException on assignment rather than at the null check.
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RecyclerView historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      AppCompatTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hotGroup;
      Group hotGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotGroup == null) {
        break missingId;
      }

      id = R.id.hotImage;
      AppCompatImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      RecyclerView hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.hotTitle;
      AppCompatTextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.searchBack;
      AppCompatImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.searchConfirm;
      AppCompatTextView searchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (searchConfirm == null) {
        break missingId;
      }

      id = R.id.searchKeyword;
      AppCompatEditText searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.searchPreLayout;
      NestedScrollView searchPreLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPreLayout == null) {
        break missingId;
      }

      id = R.id.searchResult;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, historyClear, historyGroup,
          historyLayout, historyTitle, hotGroup, hotImage, hotLayout, hotTitle, searchBack,
          searchConfirm, searchKeyword, searchPreLayout, searchResult, topLayout);
    }
    // Maps the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

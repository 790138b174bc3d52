/*
 * Gives typed access to the ten child views of the item_group_hall layout, one of which is the
 * app's own GroupTimeView. As in the sibling bindings, inflate creates the view tree and delegates
 * to bind. bind resolves avatar through name in order and builds the instance only if every view
 * was found; otherwise it throws an exception naming the absent id. Callers keep the instance and
 * write to the public fields directly.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.common.GroupTimeView;

public final class ItemGroupHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView goGroup;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsSpec;

  @NonNull
  public final AppCompatTextView goodsTitle;

  /**
   * Unlike the other fields this is a custom view type. The lookup's result is cast to it, so a
   * layout placing a different view class under this id fails with ClassCastException.
   */
  @NonNull
  public final GroupTimeView groupTime;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView leftPerson;

  @NonNull
  public final AppCompatTextView leftTime;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Takes the root and all ten children, and is reached only through bind's success path.
   */
  private ItemGroupHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatTextView goGroup,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView goodsSpec,
      @NonNull AppCompatTextView goodsTitle, @NonNull GroupTimeView groupTime,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView leftPerson,
      @NonNull AppCompatTextView leftTime, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goGroup = goGroup;
    this.goodsName = goodsName;
    this.goodsSpec = goodsSpec;
    this.goodsTitle = goodsTitle;
    this.groupTime = groupTime;
    this.image = image;
    this.leftPerson = leftPerson;
    this.leftTime = leftTime;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. It is attached to only when attachToParent is true, in
    // which case it must not be null.
    View root = inflater.inflate(R.layout.item_group_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either continues or breaks out here with id set to the missing view. Only
    // the first absent view is ever reported.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goGroup;
      AppCompatTextView goGroup = ViewBindings.findChildViewById(rootView, id);
      if (goGroup == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsSpec;
      AppCompatTextView goodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpec == null) {
        break missingId;
      }

      id = R.id.goodsTitle;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.groupTime;
      GroupTimeView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leftPerson;
      AppCompatTextView leftPerson = ViewBindings.findChildViewById(rootView, id);
      if (leftPerson == null) {
        break missingId;
      }

      id = R.id.leftTime;
      AppCompatTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to ConstraintLayout, matching the getRoot
      // return type.
      return new ItemGroupHallBinding((ConstraintLayout) rootView, avatar, goGroup, goodsName,
          goodsSpec, goodsTitle, groupTime, image, leftPerson, leftTime, name);
    }
    // Converts the failed id to its resource name. An id not present in these resources would
    // throw Resources.NotFoundException instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_coupon_info layout to six typed child views and its ConstraintLayout root.
 * inflate creates the tree and may attach it, then bind looks up each child by id. The binding is
 * built only when all six are present; otherwise bind throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityCouponInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView go;

  @NonNull
  public final AppCompatTextView goodsTip;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so a binding can come only from bind, after every child lookup succeeded.
   */
  private ActivityCouponInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView go,
      @NonNull AppCompatTextView goodsTip, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.content = content;
    this.go = go;
    this.goodsTip = goodsTip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. Attaching happens separately below, and only when requested.
   */
  @NonNull
  public static ActivityCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_info, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout for the final cast. The search stops at the first
   * missing child.
   */
  @NonNull
  public static ActivityCouponInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup and jumps to the error path.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.go;
      AppCompatTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.goodsTip;
      AppCompatTextView goodsTip = ViewBindings.findChildViewById(rootView, id);
      if (goodsTip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityCouponInfoBinding((ConstraintLayout) rootView, bg, close, content, go,
          goodsTip, title);
    }
    // If close is missing, the message ends with close's resource name, because id was set just
    // before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

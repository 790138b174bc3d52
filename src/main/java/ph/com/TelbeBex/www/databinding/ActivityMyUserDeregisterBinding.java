/*
 * Resolves the views of the activity_my_user_deregister layout into eleven public final fields
 * below a LinearLayout root: deregister, icon, line, tip, tips1 through tips4, tipsContent, the
 * tipsLayout ConstraintLayout and title. Both inflate overloads create the tree from that layout
 * and delegate to bind, which can also be used on an existing tree. bind checks the ids one after
 * another. It then either constructs the object or throws a NullPointerException naming the first
 * id it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityMyUserDeregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deregister;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed only as View, so a view of any class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tips1;

  @NonNull
  public final AppCompatTextView tips2;

  @NonNull
  public final AppCompatTextView tips3;

  @NonNull
  public final AppCompatTextView tips4;

  @NonNull
  public final AppCompatTextView tipsContent;

  /**
   * A nested ConstraintLayout. Lookups search every level below the root, so views nested inside
   * it are found the same way as direct children.
   */
  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so instances come only from bind, once each of the eleven views
   * has been found.
   */
  private ActivityMyUserDeregisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deregister, @NonNull AppCompatImageView icon, @NonNull View line,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView tips1,
      @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3,
      @NonNull AppCompatTextView tips4, @NonNull AppCompatTextView tipsContent,
      @NonNull ConstraintLayout tipsLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.deregister = deregister;
    this.icon = icon;
    this.line = line;
    this.tip = tip;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
    this.tipsContent = tipsContent;
    this.tipsLayout = tipsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserDeregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserDeregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_my_user_deregister, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserDeregisterBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, and the first null result breaks to the throw. For
    // example, if everything up to tips2 is found but tips3 is not, the message names id/tips3 and
    // tips4, tipsContent, tipsLayout and title are never looked up.
    missingId: {
      id = R.id.deregister;
      AppCompatTextView deregister = ViewBindings.findChildViewById(rootView, id);
      if (deregister == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tips1;
      AppCompatTextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      AppCompatTextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tips4;
      AppCompatTextView tips4 = ViewBindings.findChildViewById(rootView, id);
      if (tips4 == null) {
        break missingId;
      }

      id = R.id.tipsContent;
      AppCompatTextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // As with every lookup here, a view of the wrong class under this id throws
      // ClassCastException instead of breaking.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityMyUserDeregisterBinding((LinearLayout) rootView, deregister, icon, line,
          tip, tips1, tips2, tips3, tips4, tipsContent, tipsLayout, title);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

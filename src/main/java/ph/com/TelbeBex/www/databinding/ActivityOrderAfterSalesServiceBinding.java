/*
 * Wraps the activity_order_after_sales_service layout, whose root is a ConstraintLayout, and
 * exposes 11 children as typed, non-null fields. These are a LinearLayout, an image, five radio
 * buttons, their RadioGroup, a nested ConstraintLayout and two text views. inflate builds the tree
 * and hands the root to bind. bind resolves every child in a fixed order, then either builds the
 * binding or throws, naming the first id that is absent.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityOrderAfterSalesServiceBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactService;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * reason1 through reason5 are separate fields; bind looks them up in numeric order, before
   * reasonGroup.
   */
  @NonNull
  public final AppCompatRadioButton reason1;

  @NonNull
  public final AppCompatRadioButton reason2;

  @NonNull
  public final AppCompatRadioButton reason3;

  @NonNull
  public final AppCompatRadioButton reason4;

  @NonNull
  public final AppCompatRadioButton reason5;

  @NonNull
  public final RadioGroup reasonGroup;

  /**
   * Shares the root's class but is a distinct child looked up by its own id, so it must carry that
   * id in the layout.
   */
  @NonNull
  public final ConstraintLayout reasonLayout;

  @NonNull
  public final AppCompatTextView reasonTitle;

  @NonNull
  public final AppCompatTextView title;

  private ActivityOrderAfterSalesServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactService, @NonNull AppCompatImageView logo,
      @NonNull AppCompatRadioButton reason1, @NonNull AppCompatRadioButton reason2,
      @NonNull AppCompatRadioButton reason3, @NonNull AppCompatRadioButton reason4,
      @NonNull AppCompatRadioButton reason5, @NonNull RadioGroup reasonGroup,
      @NonNull ConstraintLayout reasonLayout, @NonNull AppCompatTextView reasonTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contactService = contactService;
    this.logo = logo;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.reason5 = reason5;
    this.reasonGroup = reasonGroup;
    this.reasonLayout = reasonLayout;
    this.reasonTitle = reasonTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not applied and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_order_after_sales_service, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAfterSalesServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks on null. For example, if reason3 is missing, id
    // holds R.id.reason3 after four successful lookups, and reason4 onward are never searched.
    missingId: {
      id = R.id.contactService;
      LinearLayout contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reason1;
      AppCompatRadioButton reason1 = ViewBindings.findChildViewById(rootView, id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason2;
      AppCompatRadioButton reason2 = ViewBindings.findChildViewById(rootView, id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason3;
      AppCompatRadioButton reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.reason4;
      AppCompatRadioButton reason4 = ViewBindings.findChildViewById(rootView, id);
      if (reason4 == null) {
        break missingId;
      }

      id = R.id.reason5;
      AppCompatRadioButton reason5 = ViewBindings.findChildViewById(rootView, id);
      if (reason5 == null) {
        break missingId;
      }

      id = R.id.reasonGroup;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      ConstraintLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      AppCompatTextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all 11 lookups returned non-null; casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityOrderAfterSalesServiceBinding((ConstraintLayout) rootView, contactService,
          logo, reason1, reason2, reason3, reason4, reason5, reasonGroup, reasonLayout, reasonTitle,
          title);
    }
    // Only the first missing id appears in the message, converted to its full resource name by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

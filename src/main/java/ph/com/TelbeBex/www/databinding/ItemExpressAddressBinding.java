/*
 * Holds typed references to the views of the express address item. The item has two matching
 * groups, one prefixed air and one prefixed sea. Each group has address, address title, person,
 * person title, phone and tip texts plus copy and image icons, and one title is shared. Instances
 * come only from bind, reached directly or through the inflate overloads, which checks that all
 * seventeen child views exist before calling the private constructor. Every view reference is
 * public and final, so after creation callers read views straight off the binding.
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

public final class ItemExpressAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView airAddress;

  @NonNull
  public final AppCompatTextView airAddressTitle;

  @NonNull
  public final AppCompatImageView airCopy;

  @NonNull
  public final AppCompatImageView airImage;

  @NonNull
  public final AppCompatTextView airPerson;

  @NonNull
  public final AppCompatTextView airPersonTitle;

  @NonNull
  public final AppCompatTextView airPhone;

  @NonNull
  public final AppCompatTextView airTip;

  @NonNull
  public final AppCompatTextView seaAddress;

  @NonNull
  public final AppCompatTextView seaAddressTitle;

  @NonNull
  public final AppCompatImageView seaCopy;

  @NonNull
  public final AppCompatImageView seaImage;

  @NonNull
  public final AppCompatTextView seaPerson;

  @NonNull
  public final AppCompatTextView seaPersonTitle;

  @NonNull
  public final AppCompatTextView seaPhone;

  @NonNull
  public final AppCompatTextView seaTip;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Many parameters share the AppCompatTextView or AppCompatImageView type, so a reordering here
   * or in the call from bind would still compile but bind views to the wrong fields; both lists
   * must stay in the same order.
   */
  private ItemExpressAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView airAddress, @NonNull AppCompatTextView airAddressTitle,
      @NonNull AppCompatImageView airCopy, @NonNull AppCompatImageView airImage,
      @NonNull AppCompatTextView airPerson, @NonNull AppCompatTextView airPersonTitle,
      @NonNull AppCompatTextView airPhone, @NonNull AppCompatTextView airTip,
      @NonNull AppCompatTextView seaAddress, @NonNull AppCompatTextView seaAddressTitle,
      @NonNull AppCompatImageView seaCopy, @NonNull AppCompatImageView seaImage,
      @NonNull AppCompatTextView seaPerson, @NonNull AppCompatTextView seaPersonTitle,
      @NonNull AppCompatTextView seaPhone, @NonNull AppCompatTextView seaTip,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.airAddress = airAddress;
    this.airAddressTitle = airAddressTitle;
    this.airCopy = airCopy;
    this.airImage = airImage;
    this.airPerson = airPerson;
    this.airPersonTitle = airPersonTitle;
    this.airPhone = airPhone;
    this.airTip = airTip;
    this.seaAddress = seaAddress;
    this.seaAddressTitle = seaAddressTitle;
    this.seaCopy = seaCopy;
    this.seaImage = seaImage;
    this.seaPerson = seaPerson;
    this.seaPersonTitle = seaPersonTitle;
    this.seaPhone = seaPhone;
    this.seaTip = seaTip;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from the root's layout_
    // attributes; the container that later adds the view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only shapes the layout params, and
    // attaching is decided separately below.
    View root = inflater.inflate(R.layout.item_express_address, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ItemExpressAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first null, so only one missing view is ever
    // reported; for example, a layout lacking both airPhone and seaTip reports airPhone, because
    // its check comes first.
    missingId: {
      id = R.id.airAddress;
      // findChildViewById looks through the descendants of rootView and returns null when none has
      // this id; the result type is inferred from the variable it is assigned to.
      AppCompatTextView airAddress = ViewBindings.findChildViewById(rootView, id);
      if (airAddress == null) {
        break missingId;
      }

      id = R.id.airAddressTitle;
      AppCompatTextView airAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (airAddressTitle == null) {
        break missingId;
      }

      id = R.id.airCopy;
      AppCompatImageView airCopy = ViewBindings.findChildViewById(rootView, id);
      if (airCopy == null) {
        break missingId;
      }

      id = R.id.airImage;
      AppCompatImageView airImage = ViewBindings.findChildViewById(rootView, id);
      if (airImage == null) {
        break missingId;
      }

      id = R.id.airPerson;
      AppCompatTextView airPerson = ViewBindings.findChildViewById(rootView, id);
      if (airPerson == null) {
        break missingId;
      }

      id = R.id.airPersonTitle;
      AppCompatTextView airPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (airPersonTitle == null) {
        break missingId;
      }

      id = R.id.airPhone;
      AppCompatTextView airPhone = ViewBindings.findChildViewById(rootView, id);
      if (airPhone == null) {
        break missingId;
      }

      id = R.id.airTip;
      AppCompatTextView airTip = ViewBindings.findChildViewById(rootView, id);
      if (airTip == null) {
        break missingId;
      }

      id = R.id.seaAddress;
      AppCompatTextView seaAddress = ViewBindings.findChildViewById(rootView, id);
      if (seaAddress == null) {
        break missingId;
      }

      id = R.id.seaAddressTitle;
      AppCompatTextView seaAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (seaAddressTitle == null) {
        break missingId;
      }

      id = R.id.seaCopy;
      AppCompatImageView seaCopy = ViewBindings.findChildViewById(rootView, id);
      if (seaCopy == null) {
        break missingId;
      }

      id = R.id.seaImage;
      AppCompatImageView seaImage = ViewBindings.findChildViewById(rootView, id);
      if (seaImage == null) {
        break missingId;
      }

      id = R.id.seaPerson;
      AppCompatTextView seaPerson = ViewBindings.findChildViewById(rootView, id);
      if (seaPerson == null) {
        break missingId;
      }

      id = R.id.seaPersonTitle;
      AppCompatTextView seaPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (seaPersonTitle == null) {
        break missingId;
      }

      id = R.id.seaPhone;
      AppCompatTextView seaPhone = ViewBindings.findChildViewById(rootView, id);
      if (seaPhone == null) {
        break missingId;
      }

      id = R.id.seaTip;
      AppCompatTextView seaTip = ViewBindings.findChildViewById(rootView, id);
      if (seaTip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException after every lookup has passed.
      return new ItemExpressAddressBinding((ConstraintLayout) rootView, airAddress, airAddressTitle,
          airCopy, airImage, airPerson, airPersonTitle, airPhone, airTip, seaAddress,
          seaAddressTitle, seaCopy, seaImage, seaPerson, seaPersonTitle, seaPhone, seaTip, title);
    }
    // id is reassigned only just before each lookup, so on reaching this point it names exactly
    // the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eleven children of item_express_send_address to public final fields over a
 * ConstraintLayout root: text views, image views and three ConstraintLayout containers. The
 * inflate overloads build the view tree and hand its root to bind. bind resolves all eleven ids in
 * a fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. Apart from these view references the class holds no state.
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

/**
 * The private constructor keeps creation inside bind, so code holding an instance can use every
 * field without null checks.
 */
public final class ItemExpressSendAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView company;

  @NonNull
  public final AppCompatImageView companyArrow;

  /**
   * companyLayout, fromLayout and toLayout are resolved by id beneath the root, unlike rootView,
   * which is the inflated root itself even though it shares the type.
   */
  @NonNull
  public final ConstraintLayout companyLayout;

  @NonNull
  public final AppCompatTextView companyTitle;

  @NonNull
  public final AppCompatTextView from;

  @NonNull
  public final AppCompatImageView fromImage;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final AppCompatTextView to;

  @NonNull
  public final AppCompatImageView toArrow;

  @NonNull
  public final AppCompatImageView toImage;

  @NonNull
  public final ConstraintLayout toLayout;

  private ItemExpressSendAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView company, @NonNull AppCompatImageView companyArrow,
      @NonNull ConstraintLayout companyLayout, @NonNull AppCompatTextView companyTitle,
      @NonNull AppCompatTextView from, @NonNull AppCompatImageView fromImage,
      @NonNull ConstraintLayout fromLayout, @NonNull AppCompatTextView to,
      @NonNull AppCompatImageView toArrow, @NonNull AppCompatImageView toImage,
      @NonNull ConstraintLayout toLayout) {
    this.rootView = rootView;
    this.company = company;
    this.companyArrow = companyArrow;
    this.companyLayout = companyLayout;
    this.companyTitle = companyTitle;
    this.from = from;
    this.fromImage = fromImage;
    this.fromLayout = fromLayout;
    this.to = to;
    this.toArrow = toArrow;
    this.toImage = toImage;
    this.toLayout = toLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressSendAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root carries no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressSendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so attaching is done only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_express_send_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressSendAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Lookups run in declaration order, and that order decides what is reported when several
      // children are missing; with both from and to absent, only from is named.
      id = R.id.company;
      AppCompatTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyArrow;
      AppCompatImageView companyArrow = ViewBindings.findChildViewById(rootView, id);
      if (companyArrow == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      // The target type comes from the variable's declared type; a view with this id that is not a
      // ConstraintLayout fails the assignment with ClassCastException rather than reaching the
      // missing-id path.
      ConstraintLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.companyTitle;
      AppCompatTextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.from;
      AppCompatTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromImage;
      AppCompatImageView fromImage = ViewBindings.findChildViewById(rootView, id);
      if (fromImage == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.to;
      AppCompatTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toArrow;
      AppCompatImageView toArrow = ViewBindings.findChildViewById(rootView, id);
      if (toArrow == null) {
        break missingId;
      }

      id = R.id.toImage;
      AppCompatImageView toImage = ViewBindings.findChildViewById(rootView, id);
      if (toImage == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws here,
      // after all child lookups have passed.
      return new ItemExpressSendAddressBinding((ConstraintLayout) rootView, company, companyArrow,
          companyLayout, companyTitle, from, fromImage, fromLayout, to, toArrow, toImage,
          toLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

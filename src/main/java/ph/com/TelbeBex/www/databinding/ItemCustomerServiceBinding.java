/*
 * Binds the item_customer_service layout: its ConstraintLayout root plus five children, including
 * a Material ShapeableImageView, a plain View named line and three AppCompat widgets. The inflate
 * methods inflate the layout, optionally attach it, then delegate to bind. bind fetches the five
 * views in order and throws at the first absent one, so each instance carries five non-null child
 * references alongside its root.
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

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

public final class ItemCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView copy;

  /**
   * Declared as ShapeableImageView, so the layout must use that class for this id; a plain image
   * view there would fail the cast in bind.
   */
  @NonNull
  public final ShapeableImageView image;

  /**
   * Any View subclass satisfies this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView number;

  private ItemCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView copy, @NonNull ShapeableImageView image, @NonNull View line,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView number) {
    this.rootView = rootView;
    this.copy = copy;
    this.image = image;
    this.line = line;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only when asked.
    View root = inflater.inflate(R.layout.item_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy;
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.image;
      // If copy was found but this lookup returns null, the break leaves id as R.id.image and the
      // exception names image.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ItemCustomerServiceBinding((ConstraintLayout) rootView, copy, image, line, name,
          number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

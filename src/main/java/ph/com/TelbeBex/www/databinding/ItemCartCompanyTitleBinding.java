/*
 * Binds the cart company title layout, whose root is a LinearLayout, and exposes its one required
 * child, the companySelect image view. The inflate overloads create the layout and defer to bind.
 * bind throws with the resource name if that child is missing, so a binding that exists always has
 * companySelect set.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemCartCompanyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView companySelect;

  private ItemCartCompanyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView companySelect) {
    this.rootView = rootView;
    this.companySelect = companySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching happens next, and only then must
    // parent be non-null.
    View root = inflater.inflate(R.layout.item_cart_company_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCompanyTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.companySelect;
      // Assigning the generic result to AppCompatImageView throws ClassCastException if the view
      // with this id has another type.
      AppCompatImageView companySelect = ViewBindings.findChildViewById(rootView, id);
      if (companySelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCartCompanyTitleBinding((LinearLayout) rootView, companySelect);
    }
    // companySelect is the only lookup, so id still holds R.id.companySelect and that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

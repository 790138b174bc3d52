/*
 * Binds the item_express_order_detail_company layout, a ConstraintLayout root with four text views
 * (company, from, to and way) that callers fill through the public final fields. Both inflate
 * methods create the views and then defer to bind, so a binding built either way is the same. bind
 * checks the four ids in the order company, from, to, way and fails on the first one it cannot
 * find.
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

import ph.com.TelbeBex.www.R;

public final class ItemExpressOrderDetailCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView company;

  @NonNull
  public final AppCompatTextView from;

  @NonNull
  public final AppCompatTextView to;

  @NonNull
  public final AppCompatTextView way;

  private ItemExpressOrderDetailCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView company, @NonNull AppCompatTextView from,
      @NonNull AppCompatTextView to, @NonNull AppCompatTextView way) {
    this.rootView = rootView;
    this.company = company;
    this.from = from;
    this.to = to;
    this.way = way;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressOrderDetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressOrderDetailCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given here, it only supplies layout params. Passing false keeps the
    // returned view as this layout's root.
    View root = inflater.inflate(R.layout.item_express_order_detail_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressOrderDetailCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only affects the error message. If both from and way are missing, the exception
    // reports from, because the block exits at the first null.
    missingId: {
      id = R.id.company;
      AppCompatTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.from;
      AppCompatTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.to;
      AppCompatTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.way;
      AppCompatTextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      return new ItemExpressOrderDetailCompanyBinding((ConstraintLayout) rootView, company, from,
          to, way);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. The exception is the only failure signal, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_detail_address layout: a ConstraintLayout root with six text views, namely
 * address, addressTag, name, phone, remark and time. Both inflate overloads build the view tree
 * and delegate to bind. bind looks up each child by id in declaration order and constructs the
 * holder only when all six are present; otherwise it throws, naming the first absent id.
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

public final class ItemOrderDetailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView addressTag;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView remark;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private; bind calls it only after confirming every view is non-null, so the public fields are
   * never null.
   */
  private ItemOrderDetailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView addressTag,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView phone,
      @NonNull AppCompatTextView remark, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.address = address;
    this.addressTag = addressTag;
    this.name = name;
    this.phone = phone;
    this.remark = remark;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is deferred. With attachToParent true the
    // view is added manually and parent must not be null.
    View root = inflater.inflate(R.layout.item_order_detail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id on the child that was
    // missing. For example, if address and addressTag exist but name does not, the error names
    // name and the remaining lookups are skipped.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTag;
      AppCompatTextView addressTag = ViewBindings.findChildViewById(rootView, id);
      if (addressTag == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.remark;
      AppCompatTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another type throws a
      // ClassCastException here.
      return new ItemOrderDetailAddressBinding((ConstraintLayout) rootView, address, addressTag,
          name, phone, remark, time);
    }
    // Only reached via break. It converts the numeric id into its resource name so the exception
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

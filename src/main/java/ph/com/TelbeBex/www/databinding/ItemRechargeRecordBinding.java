/*
 * Gives typed access to the views of the recharge record row layout. inflate builds the layout
 * detached from any parent, optionally adds it to one, then passes the new root to bind; bind can
 * also be called directly on a view that already contains the layout. bind looks up eight required
 * children by id in a fixed order and throws on the first one absent, so a returned binding never
 * has an empty field.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatImageView select;

  @NonNull
  public final AppCompatImageView state;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView toPay;

  private ItemRechargeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View line, @NonNull AppCompatTextView money, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatImageView select, @NonNull AppCompatImageView state,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView toPay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.line = line;
    this.money = money;
    this.orderNumber = orderNumber;
    this.select = select;
    this.state = state;
    this.time = time;
    this.toPay = toPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of the parent, which is what
    // bind needs; the parent only supplies layout params here. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A break from this labeled block skips the return and reaches the error code below. Lookups
    // follow field order, so if money and time are both missing, id still holds R.id.money at the
    // break and only money is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toPay;
      AppCompatTextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; binding a view of another type throws
      // ClassCastException here even after every child was found.
      return new ItemRechargeRecordBinding((ConstraintLayout) rootView, barrier, line, money,
          orderNumber, select, state, time, toPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps item_recharge, a ConstraintLayout root with two text views and an image view, exposed as
 * giveMoney, sellMoney and selected. The inflate overloads produce the view tree and bind resolves
 * the three IDs in the order giveMoney, selected, sellMoney, creating the binding only when all
 * are present.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView giveMoney;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final AppCompatTextView sellMoney;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView giveMoney, @NonNull AppCompatImageView selected,
      @NonNull AppCompatTextView sellMoney) {
    this.rootView = rootView;
    this.giveMoney = giveMoney;
    this.selected = selected;
    this.sellMoney = sellMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the ConstraintLayout root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the value left when the block is exited early is
    // the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.giveMoney;
      AppCompatTextView giveMoney = ViewBindings.findChildViewById(rootView, id);
      if (giveMoney == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.sellMoney;
      AppCompatTextView sellMoney = ViewBindings.findChildViewById(rootView, id);
      if (sellMoney == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemRechargeBinding((ConstraintLayout) rootView, giveMoney, selected, sellMoney);
    }
    // With selected and sellMoney both absent, id holds selected's ID here, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_income_cash layout to four typed view fields under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind, which checks bg, cashOut, income and
 * incomeTitle in that order. bind either builds an instance whose fields never change or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityMyIncomeCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatTextView cashOut;

  @NonNull
  public final AppCompatTextView income;

  @NonNull
  public final AppCompatTextView incomeTitle;

  private ActivityMyIncomeCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatTextView cashOut,
      @NonNull AppCompatTextView income, @NonNull AppCompatTextView incomeTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cashOut = cashOut;
    this.income = income;
    this.incomeTitle = incomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params from the layout are dropped, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so here the parent only shapes layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_income_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeCashBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and lands on the throw with id still set to
    // the failing view. For example, if only bg and cashOut were found, id is R.id.income.
    missingId: {
      id = R.id.bg;
      // The found view is cast to AppCompatImageView. A view of another class under this id throws
      // ClassCastException rather than breaking out of the block.
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cashOut;
      AppCompatTextView cashOut = ViewBindings.findChildViewById(rootView, id);
      if (cashOut == null) {
        break missingId;
      }

      id = R.id.income;
      AppCompatTextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeTitle;
      AppCompatTextView incomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityMyIncomeCashBinding((ConstraintLayout) rootView, bg, cashOut, income,
          incomeTitle);
    }
    // Converts the recorded id to its full resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_my_income layout: a ConstraintLayout root with five text views, namely consumer,
 * consumerTitle, money, time and timeTitle. The inflate overloads create the tree and hand it to
 * bind. bind resolves each child by id in declaration order and either returns a holder with every
 * field set or throws, naming the first child it could not find.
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

public final class ItemMyIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView consumer;

  @NonNull
  public final AppCompatTextView consumerTitle;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView timeTitle;

  /**
   * Private, so bind, which null-checks every view first, is the only way to get an instance.
   */
  private ItemMyIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView consumer, @NonNull AppCompatTextView consumerTitle,
      @NonNull AppCompatTextView money, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView timeTitle) {
    this.rootView = rootView;
    this.consumer = consumer;
    this.consumerTitle = consumerTitle;
    this.money = money;
    this.time = time;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root the parent's layout params, while false keeps it
    // unattached. attachToParent true then adds it below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the missing child. If
    // consumer, consumerTitle and money exist but time does not, the message reports time and
    // timeTitle is never looked up.
    missingId: {
      id = R.id.consumer;
      AppCompatTextView consumer = ViewBindings.findChildViewById(rootView, id);
      if (consumer == null) {
        break missingId;
      }

      id = R.id.consumerTitle;
      AppCompatTextView consumerTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumerTitle == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      AppCompatTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws a ClassCastException
      // even with all five children present.
      return new ItemMyIncomeBinding((ConstraintLayout) rootView, consumer, consumerTitle, money,
          time, timeTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

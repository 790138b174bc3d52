/*
 * Gives a dialog typed access to the four required views of the dialog_order_pay_password layout:
 * close, pay, title and a PayPwdInputView from the app's view package. Instances come only from
 * inflate, which builds the tree and calls bind, or from bind on an existing tree. bind resolves
 * each id among the root's descendants and throws when any of them is absent.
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
import ph.com.TelbeBex.www.view.common.PayPwdInputView;

public final class DialogOrderPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView pay;

  @NonNull
  public final PayPwdInputView payPwd;

  @NonNull
  public final AppCompatTextView title;

  private DialogOrderPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView pay,
      @NonNull PayPwdInputView payPwd, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.pay = pay;
    this.payPwd = payPwd;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand means bind receives the
    // layout's own root, not the parent; a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.dialog_order_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pay;
      AppCompatTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payPwd;
      PayPwdInputView payPwd = ViewBindings.findChildViewById(rootView, id);
      if (payPwd == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogOrderPayPasswordBinding((ConstraintLayout) rootView, close, pay, payPwd,
          title);
    }
    // getResourceName turns the integer id into the full package:type/entry name, so a missing pay
    // view is reported by a name ending in id/pay rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

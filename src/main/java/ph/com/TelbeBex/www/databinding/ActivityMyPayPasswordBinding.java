/*
 * Gives typed access to the views of the activity_my_pay_password layout: two PayPwdInputView
 * fields, pwd and pwdRe, the pwdTitle, pwdReTitle, tips and confirm texts, all under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind resolves
 * the six ids in order and either returns an instance whose fields never change or throws for the
 * first id it cannot find.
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
import ph.com.TelbeBex.www.view.common.PayPwdInputView;

public final class ActivityMyPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * Declared with the project's own PayPwdInputView type, so the view under R.id.pwd must be that
   * class, or bind fails with a ClassCastException; the same holds for pwdRe.
   */
  @NonNull
  public final PayPwdInputView pwd;

  @NonNull
  public final PayPwdInputView pwdRe;

  @NonNull
  public final AppCompatTextView pwdReTitle;

  @NonNull
  public final AppCompatTextView pwdTitle;

  @NonNull
  public final AppCompatTextView tips;

  private ActivityMyPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirm, @NonNull PayPwdInputView pwd,
      @NonNull PayPwdInputView pwdRe, @NonNull AppCompatTextView pwdReTitle,
      @NonNull AppCompatTextView pwdTitle, @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.pwd = pwd;
    this.pwdRe = pwdRe;
    this.pwdReTitle = pwdReTitle;
    this.pwdTitle = pwdTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break the throw below reports exactly
    // the step that failed. For example, with confirm and pwd found but pwdRe absent, the message
    // names id/pwdRe and the last three lookups never run.
    missingId: {
      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pwd;
      PayPwdInputView pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwdRe;
      PayPwdInputView pwdRe = ViewBindings.findChildViewById(rootView, id);
      if (pwdRe == null) {
        break missingId;
      }

      id = R.id.pwdReTitle;
      AppCompatTextView pwdReTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdReTitle == null) {
        break missingId;
      }

      id = R.id.pwdTitle;
      AppCompatTextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only once all six lookups are non-null; the cast assumes a ConstraintLayout root.
      return new ActivityMyPayPasswordBinding((ConstraintLayout) rootView, confirm, pwd, pwdRe,
          pwdReTitle, pwdTitle, tips);
    }
    // getResourceName gives the full name of the id saved at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

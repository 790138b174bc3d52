/*
 * Binds the dialog_express_send_add_insured layout to typed fields: a close image, an editable
 * insured field, text views for the insured suffix, the premium and submit, all under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up the
 * five views in the order close, insured, insuredSuffix, premium, submit, and throws as soon as
 * one is missing, naming that view. For example, if both premium and submit were absent, only
 * premium would be reported.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogExpressSendAddInsuredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatEditText insured;

  @NonNull
  public final AppCompatTextView insuredSuffix;

  @NonNull
  public final AppCompatTextView premium;

  @NonNull
  public final AppCompatTextView submit;

  /**
   * Private, so the only path to an instance is bind, after all five views have been found.
   */
  private DialogExpressSendAddInsuredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatEditText insured,
      @NonNull AppCompatTextView insuredSuffix, @NonNull AppCompatTextView premium,
      @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.insured = insured;
    this.insuredSuffix = insuredSuffix;
    this.premium = premium;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressSendAddInsuredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The view stays detached, and no parent layout parameters are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressSendAddInsuredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the return value the inflated
    // layout itself, where LayoutInflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.dialog_express_send_add_insured, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressSendAddInsuredBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path below can report which view was not
    // found.
    int id;
    // A failed lookup breaks out of this labelled block into the exception path. Success returns
    // the binding from inside it.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.insured;
      // The insured field is looked up as an AppCompatEditText. If no view with this id exists,
      // the result is null and binding stops, reporting insured.
      AppCompatEditText insured = ViewBindings.findChildViewById(rootView, id);
      if (insured == null) {
        break missingId;
      }

      id = R.id.insuredSuffix;
      AppCompatTextView insuredSuffix = ViewBindings.findChildViewById(rootView, id);
      if (insuredSuffix == null) {
        break missingId;
      }

      id = R.id.premium;
      // premium is found only after close, insured and insuredSuffix have all been located. Any
      // earlier miss is reported first.
      AppCompatTextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws
      // ClassCastException here.
      return new DialogExpressSendAddInsuredBinding((ConstraintLayout) rootView, close, insured,
          insuredSuffix, premium, submit);
    }
    // Converts the numeric id of the first missing view into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with that resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

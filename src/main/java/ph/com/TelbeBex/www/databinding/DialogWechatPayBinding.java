/*
 * Binds the dialog_wechat_pay layout, exposing its ConstraintLayout root and one text view named
 * shareToPay. The inflate methods create the view tree and delegate to bind, which resolves
 * shareToPay beneath the root and throws when the layout lacks it.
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

public final class DialogWechatPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView shareToPay;

  private DialogWechatPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView shareToPay) {
    this.rootView = rootView;
    this.shareToPay = shareToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent is passed so the root gets layout parameters suited to it, while
    // attaching stays conditional on attachToParent.
    View root = inflater.inflate(R.layout.dialog_wechat_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shareToPay;
      // The lookup's result type comes from the assignment, so a view with this id that is not an
      // AppCompatTextView causes a ClassCastException here instead of a null result.
      AppCompatTextView shareToPay = ViewBindings.findChildViewById(rootView, id);
      if (shareToPay == null) {
        break missingId;
      }

      return new DialogWechatPayBinding((ConstraintLayout) rootView, shareToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_income_qr_code layout: its ConstraintLayout root, a text view
 * named download and an image view named qrCode. The two inflate methods inflate the layout and
 * pass the result to bind. bind looks up both children in order and only then builds the instance,
 * and a view inflated elsewhere can go straight to bind.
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

public final class DialogIncomeQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final AppCompatImageView qrCode;

  private DialogIncomeQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView download, @NonNull AppCompatImageView qrCode) {
    this.rootView = rootView;
    this.download = download;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomeQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters for the root,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_income_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomeQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run download first, then qrCode, so if both are missing only download is named in
      // the exception.
      id = R.id.download;
      AppCompatTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.qrCode;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new DialogIncomeQrCodeBinding((ConstraintLayout) rootView, download, qrCode);
    }
    // getResourceName yields a full name such as package:id/qrCode, so the message identifies
    // which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

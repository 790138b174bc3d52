/*
 * Wraps the activity_my_user_modify_phone layout, a LinearLayout root, and exposes 11 children as
 * typed, non-null fields: two editable inputs, text views, divider views and one FrameLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each child in
 * declaration order and either constructs the binding or throws, naming the first missing id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityMyUserModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatTextView modify;

  /**
   * One of two AppCompatEditText fields, along with phoneCode; the layout must give this id an
   * AppCompatEditText or a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatEditText newPhone;

  @NonNull
  public final View newPhoneLine;

  @NonNull
  public final AppCompatTextView oldPhone;

  @NonNull
  public final View oldPhoneLine;

  @NonNull
  public final AppCompatEditText phoneCode;

  @NonNull
  public final View phoneCodeLine;

  @NonNull
  public final AppCompatTextView telCode;

  /**
   * The only container among the bound children; as with the other fields, its declared
   * FrameLayout type is enforced by the cast inside bind.
   */
  @NonNull
  public final FrameLayout telCodeLayout;

  @NonNull
  public final View telCodeLine;

  private ActivityMyUserModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView getCode, @NonNull AppCompatTextView modify,
      @NonNull AppCompatEditText newPhone, @NonNull View newPhoneLine,
      @NonNull AppCompatTextView oldPhone, @NonNull View oldPhoneLine,
      @NonNull AppCompatEditText phoneCode, @NonNull View phoneCodeLine,
      @NonNull AppCompatTextView telCode, @NonNull FrameLayout telCodeLayout,
      @NonNull View telCodeLine) {
    this.rootView = rootView;
    this.getCode = getCode;
    this.modify = modify;
    this.newPhone = newPhone;
    this.newPhoneLine = newPhoneLine;
    this.oldPhone = oldPhone;
    this.oldPhoneLine = oldPhoneLine;
    this.phoneCode = phoneCode;
    this.phoneCodeLine = phoneCodeLine;
    this.telCode = telCode;
    this.telCodeLayout = telCodeLayout;
    this.telCodeLine = telCodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and its layout_ attributes are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself; attaching to
    // parent happens below only when requested, and requesting it with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_user_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that was
    // not found; for example, a missing phoneCode leaves id equal to R.id.phoneCode after six
    // successful lookups.
    missingId: {
      id = R.id.getCode;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.modify;
      AppCompatTextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.newPhone;
      AppCompatEditText newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.newPhoneLine;
      View newPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneLine == null) {
        break missingId;
      }

      id = R.id.oldPhone;
      AppCompatTextView oldPhone = ViewBindings.findChildViewById(rootView, id);
      if (oldPhone == null) {
        break missingId;
      }

      id = R.id.oldPhoneLine;
      View oldPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneLine == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      AppCompatEditText phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneCodeLine;
      View phoneCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLine == null) {
        break missingId;
      }

      id = R.id.telCode;
      AppCompatTextView telCode = ViewBindings.findChildViewById(rootView, id);
      if (telCode == null) {
        break missingId;
      }

      id = R.id.telCodeLayout;
      FrameLayout telCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (telCodeLayout == null) {
        break missingId;
      }

      id = R.id.telCodeLine;
      View telCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (telCodeLine == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeeded; the root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityMyUserModifyPhoneBinding((LinearLayout) rootView, getCode, modify,
          newPhone, newPhoneLine, oldPhone, oldPhoneLine, phoneCode, phoneCodeLine, telCode,
          telCodeLayout, telCodeLine);
    }
    // The resource name replaces the bare integer id in the message, and lookups after the failing
    // one are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

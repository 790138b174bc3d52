/*
 * Wraps the activity_my_user_info layout, whose root is a LinearLayout, and exposes its 24
 * id-bearing children as typed, non-null public fields so callers skip repeated lookups. Callers
 * use either inflate overload, which inflates the layout and passes the root to bind, or call bind
 * directly on a root inflated elsewhere. bind resolves every child in a fixed order. It then
 * either constructs the binding with all of them or throws, naming the first id it could not find.
 * Every reference is final, so one instance reflects one view tree for its whole life.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ph.com.TelbeBex.www.R;

public final class ActivityMyUserInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View because bind casts the root to that class, and getRoot
   * returns it with the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  /**
   * The fields ending in Line are plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View accountLine;

  @NonNull
  public final AppCompatTextView accountModify;

  @NonNull
  public final AppCompatTextView accountTitle;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final View addressLine;

  @NonNull
  public final AppCompatTextView addressTitle;

  /**
   * The only image field; bind assigns whatever view carries R.id.avatar to ShapeableImageView, so
   * a view of another class under that id fails inside bind, not here.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View cancelAccountLine;

  @NonNull
  public final AppCompatTextView deregister;

  @NonNull
  public final AppCompatTextView deregisterTitle;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final View nicknameLine;

  @NonNull
  public final AppCompatTextView nicknameTitle;

  @NonNull
  public final AppCompatTextView oldPhone;

  @NonNull
  public final View oldPhoneLine;

  @NonNull
  public final AppCompatTextView payPassword;

  @NonNull
  public final View payPasswordLine;

  @NonNull
  public final AppCompatTextView payPasswordTitle;

  @NonNull
  public final AppCompatTextView userid;

  @NonNull
  public final AppCompatTextView useridCopy;

  @NonNull
  public final View useridLine;

  @NonNull
  public final AppCompatTextView useridTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; the parameter order must match the argument order in bind.
   */
  private ActivityMyUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView account, @NonNull View accountLine,
      @NonNull AppCompatTextView accountModify, @NonNull AppCompatTextView accountTitle,
      @NonNull AppCompatTextView address, @NonNull View addressLine,
      @NonNull AppCompatTextView addressTitle, @NonNull ShapeableImageView avatar,
      @NonNull View cancelAccountLine, @NonNull AppCompatTextView deregister,
      @NonNull AppCompatTextView deregisterTitle, @NonNull AppCompatTextView logout,
      @NonNull AppCompatTextView nickname, @NonNull View nicknameLine,
      @NonNull AppCompatTextView nicknameTitle, @NonNull AppCompatTextView oldPhone,
      @NonNull View oldPhoneLine, @NonNull AppCompatTextView payPassword,
      @NonNull View payPasswordLine, @NonNull AppCompatTextView payPasswordTitle,
      @NonNull AppCompatTextView userid, @NonNull AppCompatTextView useridCopy,
      @NonNull View useridLine, @NonNull AppCompatTextView useridTitle) {
    this.rootView = rootView;
    this.account = account;
    this.accountLine = accountLine;
    this.accountModify = accountModify;
    this.accountTitle = accountTitle;
    this.address = address;
    this.addressLine = addressLine;
    this.addressTitle = addressTitle;
    this.avatar = avatar;
    this.cancelAccountLine = cancelAccountLine;
    this.deregister = deregister;
    this.deregisterTitle = deregisterTitle;
    this.logout = logout;
    this.nickname = nickname;
    this.nicknameLine = nicknameLine;
    this.nicknameTitle = nicknameTitle;
    this.oldPhone = oldPhone;
    this.oldPhoneLine = oldPhoneLine;
    this.payPassword = payPassword;
    this.payPasswordLine = payPasswordLine;
    this.payPasswordTitle = payPasswordTitle;
    this.userid = userid;
    this.useridCopy = useridCopy;
    this.useridLine = useridLine;
    this.useridTitle = useridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the result is returned detached.
   */
  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachToRoot is always
    // false so that inflate returns the layout root rather than the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_my_user_info, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies which
    // lookup failed.
    int id;
    // Each lookup sets id before searching and breaks out on null. Reaching the end of the block
    // constructs the binding, while any break jumps straight to the exception below.
    missingId: {
      id = R.id.account;
      // findChildViewById is generic, so its result is cast to the declared variable type at this
      // assignment; a view of the wrong class under this id throws ClassCastException instead of
      // reaching the null check.
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLine;
      View accountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.accountModify;
      AppCompatTextView accountModify = ViewBindings.findChildViewById(rootView, id);
      if (accountModify == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      AppCompatTextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLine;
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancelAccountLine;
      View cancelAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountLine == null) {
        break missingId;
      }

      id = R.id.deregister;
      AppCompatTextView deregister = ViewBindings.findChildViewById(rootView, id);
      if (deregister == null) {
        break missingId;
      }

      id = R.id.deregisterTitle;
      AppCompatTextView deregisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (deregisterTitle == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameLine;
      View nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      id = R.id.nicknameTitle;
      AppCompatTextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitle == null) {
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

      id = R.id.payPassword;
      AppCompatTextView payPassword = ViewBindings.findChildViewById(rootView, id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.payPasswordLine;
      View payPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordLine == null) {
        break missingId;
      }

      id = R.id.payPasswordTitle;
      AppCompatTextView payPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordTitle == null) {
        break missingId;
      }

      id = R.id.userid;
      AppCompatTextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.useridCopy;
      AppCompatTextView useridCopy = ViewBindings.findChildViewById(rootView, id);
      if (useridCopy == null) {
        break missingId;
      }

      id = R.id.useridLine;
      View useridLine = ViewBindings.findChildViewById(rootView, id);
      if (useridLine == null) {
        break missingId;
      }

      id = R.id.useridTitle;
      AppCompatTextView useridTitle = ViewBindings.findChildViewById(rootView, id);
      if (useridTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other class throws
      // ClassCastException even when all 24 children were found.
      return new ActivityMyUserInfoBinding((LinearLayout) rootView, account, accountLine,
          accountModify, accountTitle, address, addressLine, addressTitle, avatar,
          cancelAccountLine, deregister, deregisterTitle, logout, nickname, nicknameLine,
          nicknameTitle, oldPhone, oldPhoneLine, payPassword, payPasswordLine, payPasswordTitle,
          userid, useridCopy, useridLine, useridTitle);
    }
    // Reached only through a break. For example, if accountModify is absent, account and
    // accountLine are found first, id is left holding R.id.accountModify, and the message ends
    // with that id's full resource name. Lookups after the failing one never run, so only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers of bind and both inflate overloads use
    // the result without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main login layout, a ConstraintLayout root with seventeen required children: edit
 * fields, a checkbox, text views, layouts and two plain Views. Callers reach it through inflate,
 * which builds the tree and passes it on, or through bind with a root they already have. bind
 * searches for the seventeen ids in a fixed order and returns an instance only when all are found,
 * so each public field stays non-null for the instance's life.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot as a ConstraintLayout, a narrower type
   * than the View that the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anonymousLogin;

  @NonNull
  public final LinearLayout facebookLogin;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatCheckBox loginAgreement;

  @NonNull
  public final AppCompatTextView otherLogin;

  @NonNull
  public final View otherLoginLeft;

  @NonNull
  public final View otherLoginRight;

  @NonNull
  public final AppCompatEditText phoneCode;

  @NonNull
  public final AppCompatTextView phoneCodeTis;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatEditText phoneNum;

  @NonNull
  public final AppCompatTextView telCode;

  @NonNull
  public final FrameLayout telCodeLayout;

  /**
   * This field is declared as the platform TextView, not the AppCompat subclass the neighboring
   * fields use, so any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView weChatLoginTitle;

  @NonNull
  public final LinearLayout wechatLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anonymousLogin, @NonNull LinearLayout facebookLogin,
      @NonNull AppCompatTextView getCode, @NonNull AppCompatTextView login,
      @NonNull AppCompatCheckBox loginAgreement, @NonNull AppCompatTextView otherLogin,
      @NonNull View otherLoginLeft, @NonNull View otherLoginRight,
      @NonNull AppCompatEditText phoneCode, @NonNull AppCompatTextView phoneCodeTis,
      @NonNull LinearLayout phoneLayout, @NonNull AppCompatEditText phoneNum,
      @NonNull AppCompatTextView telCode, @NonNull FrameLayout telCodeLayout,
      @NonNull TextView title, @NonNull AppCompatTextView weChatLoginTitle,
      @NonNull LinearLayout wechatLogin) {
    this.rootView = rootView;
    this.anonymousLogin = anonymousLogin;
    this.facebookLogin = facebookLogin;
    this.getCode = getCode;
    this.login = login;
    this.loginAgreement = loginAgreement;
    this.otherLogin = otherLogin;
    this.otherLoginLeft = otherLoginLeft;
    this.otherLoginRight = otherLoginRight;
    this.phoneCode = phoneCode;
    this.phoneCodeTis = phoneCodeTis;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.telCode = telCode;
    this.telCodeLayout = telCodeLayout;
    this.title = title;
    this.weChatLoginTitle = weChatLoginTitle;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attachment, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. An attaching inflate would return
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is a plain labeled statement, not a loop. Every path out of it other than the
    // return goes through a break, so the throw below runs only after a lookup fails.
    missingId: {
      id = R.id.anonymousLogin;
      // Each lookup searches the descendants of rootView at any depth, but an id on rootView
      // itself is not matched. If two descendants share an id, the one under the earliest child
      // wins.
      LinearLayout anonymousLogin = ViewBindings.findChildViewById(rootView, id);
      if (anonymousLogin == null) {
        break missingId;
      }

      id = R.id.facebookLogin;
      LinearLayout facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.getCode;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginAgreement;
      AppCompatCheckBox loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      AppCompatTextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.otherLoginLeft;
      View otherLoginLeft = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLeft == null) {
        break missingId;
      }

      id = R.id.otherLoginRight;
      View otherLoginRight = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginRight == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      AppCompatEditText phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneCodeTis;
      AppCompatTextView phoneCodeTis = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTis == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      AppCompatEditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weChatLoginTitle;
      AppCompatTextView weChatLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (weChatLoginTitle == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      LinearLayout wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // All seventeen lookups have passed at this point. The arguments must follow the
      // constructor's parameter order exactly, since several neighbors share a type and a swap
      // would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, anonymousLogin, facebookLogin,
          getCode, login, loginAgreement, otherLogin, otherLoginLeft, otherLoginRight, phoneCode,
          phoneCodeTis, phoneLayout, phoneNum, telCode, telCodeLayout, title, weChatLoginTitle,
          wechatLogin);
    }
    // getResourceName turns the int into a readable package:id/entry name. For example, with
    // loginAgreement absent the message ends in id/loginAgreement and the twelve later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a dedicated type, so callers that catch
    // it cannot tell a missing view from other null dereferences by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twenty required child views of the dialog_order_submit_paytype layout to public
 * fields. These are four radio buttons, each with a LinearLayout row; the RadioGroup payGroup; two
 * rate texts; a balance block with its own layout, title, suffix and line; an on-delivery line;
 * and the close image, title and submit text. inflate builds the tree and hands the root to bind.
 * bind checks each id in turn and either passes all twenty views to the private constructor or
 * throws, naming the first missing one. The fields are final, so a dialog can read them but never
 * rebind them.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class DialogOrderSubmitPaytypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final LinearLayout alipayRadioLayout;

  @NonNull
  public final AppCompatTextView alipayRate;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final ConstraintLayout balanceLayout;

  /**
   * balanceLine and onDeliveryLine are typed as plain View, so a view of any class under these ids
   * satisfies the lookup, and only View methods are available on them.
   */
  @NonNull
  public final View balanceLine;

  @NonNull
  public final RadioButton balanceRadio;

  @NonNull
  public final LinearLayout balanceRadioLayout;

  @NonNull
  public final AppCompatTextView balanceSuffix;

  @NonNull
  public final AppCompatTextView balanceTitle;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View onDeliveryLine;

  @NonNull
  public final RadioButton onDeliveryRadio;

  @NonNull
  public final LinearLayout onDeliveryRadioLayout;

  /**
   * payGroup is found independently of the four RadioButton fields; bind does not check how they
   * are nested, only that each id exists under the root.
   */
  @NonNull
  public final RadioGroup payGroup;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RadioButton wechatRadio;

  @NonNull
  public final LinearLayout wechatRadioLayout;

  @NonNull
  public final AppCompatTextView wechatRate;

  /**
   * Parameters follow alphabetical field order, matching the call at the end of bind. Several
   * share a type, such as the four RadioButton and four LinearLayout arguments, so reordering them
   * here or at the call still compiles but swaps views.
   */
  private DialogOrderSubmitPaytypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alipayRadio, @NonNull LinearLayout alipayRadioLayout,
      @NonNull AppCompatTextView alipayRate, @NonNull AppCompatTextView balance,
      @NonNull ConstraintLayout balanceLayout, @NonNull View balanceLine,
      @NonNull RadioButton balanceRadio, @NonNull LinearLayout balanceRadioLayout,
      @NonNull AppCompatTextView balanceSuffix, @NonNull AppCompatTextView balanceTitle,
      @NonNull AppCompatImageView close, @NonNull View onDeliveryLine,
      @NonNull RadioButton onDeliveryRadio, @NonNull LinearLayout onDeliveryRadioLayout,
      @NonNull RadioGroup payGroup, @NonNull AppCompatTextView submit,
      @NonNull AppCompatTextView title, @NonNull RadioButton wechatRadio,
      @NonNull LinearLayout wechatRadioLayout, @NonNull AppCompatTextView wechatRate) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.alipayRadioLayout = alipayRadioLayout;
    this.alipayRate = alipayRate;
    this.balance = balance;
    this.balanceLayout = balanceLayout;
    this.balanceLine = balanceLine;
    this.balanceRadio = balanceRadio;
    this.balanceRadioLayout = balanceRadioLayout;
    this.balanceSuffix = balanceSuffix;
    this.balanceTitle = balanceTitle;
    this.close = close;
    this.onDeliveryLine = onDeliveryLine;
    this.onDeliveryRadio = onDeliveryRadio;
    this.onDeliveryRadioLayout = onDeliveryRadioLayout;
    this.payGroup = payGroup;
    this.submit = submit;
    this.title = title;
    this.wechatRadio = wechatRadio;
    this.wechatRadioLayout = wechatRadioLayout;
    this.wechatRate = wechatRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSubmitPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSubmitPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the layout's own root view for bind, while
    // parent, if given, still supplies layout params; the addView call afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_submit_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSubmitPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // With twenty lookups, the labeled block keeps a single exit path: each failed check breaks
    // out with id set to the id that failed. If balanceRadio is absent, the six lookups before it
    // have succeeded, id is R.id.balanceRadio, and the thrown message names that entry.
    missingId: {
      id = R.id.alipayRadio;
      // The assignment from the generic findChildViewById casts the result, so a view under this
      // id of a type other than RadioButton throws a ClassCastException instead of the
      // missing-view exception.
      RadioButton alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.alipayRadioLayout;
      LinearLayout alipayRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadioLayout == null) {
        break missingId;
      }

      id = R.id.alipayRate;
      AppCompatTextView alipayRate = ViewBindings.findChildViewById(rootView, id);
      if (alipayRate == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balanceLine;
      View balanceLine = ViewBindings.findChildViewById(rootView, id);
      if (balanceLine == null) {
        break missingId;
      }

      id = R.id.balanceRadio;
      RadioButton balanceRadio = ViewBindings.findChildViewById(rootView, id);
      if (balanceRadio == null) {
        break missingId;
      }

      id = R.id.balanceRadioLayout;
      LinearLayout balanceRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceRadioLayout == null) {
        break missingId;
      }

      id = R.id.balanceSuffix;
      AppCompatTextView balanceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (balanceSuffix == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      AppCompatTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.onDeliveryLine;
      View onDeliveryLine = ViewBindings.findChildViewById(rootView, id);
      if (onDeliveryLine == null) {
        break missingId;
      }

      id = R.id.onDeliveryRadio;
      RadioButton onDeliveryRadio = ViewBindings.findChildViewById(rootView, id);
      if (onDeliveryRadio == null) {
        break missingId;
      }

      id = R.id.onDeliveryRadioLayout;
      LinearLayout onDeliveryRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (onDeliveryRadioLayout == null) {
        break missingId;
      }

      id = R.id.payGroup;
      RadioGroup payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechatRadio;
      RadioButton wechatRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadio == null) {
        break missingId;
      }

      id = R.id.wechatRadioLayout;
      LinearLayout wechatRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadioLayout == null) {
        break missingId;
      }

      id = R.id.wechatRate;
      AppCompatTextView wechatRate = ViewBindings.findChildViewById(rootView, id);
      if (wechatRate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast then requires the root to
      // be a ConstraintLayout, and the arguments must stay in constructor order.
      return new DialogOrderSubmitPaytypeBinding((ConstraintLayout) rootView, alipayRadio,
          alipayRadioLayout, alipayRate, balance, balanceLayout, balanceLine, balanceRadio,
          balanceRadioLayout, balanceSuffix, balanceTitle, close, onDeliveryLine, onDeliveryRadio,
          onDeliveryRadioLayout, payGroup, submit, title, wechatRadio, wechatRadioLayout,
          wechatRate);
    }
    // getResourceName gives the full package:type/entry name for id, which is always the last id
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

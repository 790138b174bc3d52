/*
 * Binds the activity_recharge layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds each required child by id and hands
 * them all to the private constructor. Callers use one of the two inflate overloads, or call bind
 * on a tree that already exists, and then read the public final fields. bind checks the ids one at
 * a time in a fixed order and throws at the first one it cannot find, so a binding object exists
 * only when every listed view was found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

/**
 * Implements ViewBinding, whose only method, getRoot, returns the top view of the bound tree.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the id of the same name. All are
   * final, so a binding always points at the views of the one tree it was built from.
   */
  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final LinearLayout alipayRadioLayout;

  @NonNull
  public final AppCompatTextView alipayRate;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView balanceTitle;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup payGroup;

  @NonNull
  public final ConstraintLayout payTypeLayout;

  @NonNull
  public final AppCompatTextView payTypeTitle;

  @NonNull
  public final ConstraintLayout rechargeLayout;

  @NonNull
  public final AppCompatTextView rechargeNow;

  @NonNull
  public final AppCompatTextView rechargeRecord;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  @NonNull
  public final AppCompatTextView rechargeTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final RadioButton wechatRadio;

  @NonNull
  public final LinearLayout wechatRadioLayout;

  @NonNull
  public final AppCompatTextView wechatRate;

  /**
   * Private, so the only way to get an instance is through bind. The arguments must stay in the
   * same order as bind passes them: many share the type AppCompatTextView, so swapping two would
   * still compile and wire each field to the wrong view.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alipayRadio, @NonNull LinearLayout alipayRadioLayout,
      @NonNull AppCompatTextView alipayRate, @NonNull AppCompatTextView balance,
      @NonNull AppCompatTextView balanceTitle, @NonNull AppCompatImageView bg, @NonNull View line,
      @NonNull RadioGroup payGroup, @NonNull ConstraintLayout payTypeLayout,
      @NonNull AppCompatTextView payTypeTitle, @NonNull ConstraintLayout rechargeLayout,
      @NonNull AppCompatTextView rechargeNow, @NonNull AppCompatTextView rechargeRecord,
      @NonNull RecyclerView rechargeRecyclerView, @NonNull AppCompatTextView rechargeTitle,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout tipsLayout,
      @NonNull RadioButton wechatRadio, @NonNull LinearLayout wechatRadioLayout,
      @NonNull AppCompatTextView wechatRate) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.alipayRadioLayout = alipayRadioLayout;
    this.alipayRate = alipayRate;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.bg = bg;
    this.line = line;
    this.payGroup = payGroup;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTitle = payTypeTitle;
    this.rechargeLayout = rechargeLayout;
    this.rechargeNow = rechargeNow;
    this.rechargeRecord = rechargeRecord;
    this.rechargeRecyclerView = rechargeRecyclerView;
    this.rechargeTitle = rechargeTitle;
    this.scrollView = scrollView;
    this.tipsLayout = tipsLayout;
    this.wechatRadio = wechatRadio;
    this.wechatRadioLayout = wechatRadioLayout;
    this.wechatRate = wechatRate;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent. The root element's layout_ attributes are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the inflater can build layout params from parent.
    // With attach set to true, the inflater would return parent instead of this layout's root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Needs a non-null parent when attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach. If a required id is missing, the view has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as that tree holds every required id. Each
   * lookup sets id first, so the failure path after the block knows which lookup failed.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the exception names only the first missing id. If both
      // balance and wechatRate were absent, the message would name balance. findChildViewById is
      // generic, so a view with the right id but the wrong class fails with ClassCastException on
      // assignment instead of reaching the null check.
      id = R.id.alipayRadio;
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

      id = R.id.balanceTitle;
      AppCompatTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.payGroup;
      RadioGroup payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      ConstraintLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      AppCompatTextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      ConstraintLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.rechargeNow;
      AppCompatTextView rechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNow == null) {
        break missingId;
      }

      id = R.id.rechargeRecord;
      AppCompatTextView rechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecord == null) {
        break missingId;
      }

      id = R.id.rechargeRecyclerView;
      RecyclerView rechargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rechargeTitle;
      AppCompatTextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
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

      // Reached only when all twenty lookups returned non-null views. The root cast happens only
      // here.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, alipayRadio,
          alipayRadioLayout, alipayRate, balance, balanceTitle, bg, line, payGroup, payTypeLayout,
          payTypeTitle, rechargeLayout, rechargeNow, rechargeRecord, rechargeRecyclerView,
          rechargeTitle, scrollView, tipsLayout, wechatRadio, wechatRadioLayout, wechatRate);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, which keeps the @NonNull contract of bind: a caller never
    // receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

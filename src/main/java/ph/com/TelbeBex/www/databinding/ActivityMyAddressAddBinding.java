/*
 * Binds the add-address form layout, whose root is a LinearLayout, to 26 final view fields. These
 * are labels, edit fields, plain View fields named as lines, a switch, a RadioGroup, three
 * CanUncheckRadioButton options, a save text view and two Barrier helpers. The inflate overloads
 * inflate the layout and hand its root to bind. bind searches for each id in turn and stops at the
 * first null, building the instance only after all 26 lookups return a view. Any absent view, the
 * non-visual barriers included, makes binding fail with a NullPointerException naming that id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.compound.CanUncheckRadioButton;

public final class ActivityMyAddressAddBinding implements ViewBinding {
  /**
   * getRoot returns this field; its LinearLayout type matches the cast bind applies to its
   * argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The line fields are held as plain View, so callers have only View methods on them without a
   * cast.
   */
  @NonNull
  public final View areaLine;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final AppCompatTextView areaTitle;

  @NonNull
  public final SwitchMaterial defaultSwitch;

  @NonNull
  public final AppCompatTextView defaultTitle;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind requires it like any visible view, so
   * removing one from the layout makes binding throw.
   */
  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final AppCompatEditText detailEdit;

  @NonNull
  public final View detailLine;

  @NonNull
  public final AppCompatTextView detailTitle;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final AppCompatEditText receiverEdit;

  @NonNull
  public final View receiverLine;

  @NonNull
  public final AppCompatTextView receiverTitle;

  @NonNull
  public final AppCompatTextView save;

  /**
   * The three tag options use the CanUncheckRadioButton type, so the layout must declare that
   * class under these ids for binding to succeed.
   */
  @NonNull
  public final CanUncheckRadioButton tagCompany;

  @NonNull
  public final CanUncheckRadioButton tagFamily;

  /**
   * bind looks up the group by its own id; it does not check which views are its children.
   */
  @NonNull
  public final RadioGroup tagGroup;

  @NonNull
  public final View tagLine;

  @NonNull
  public final CanUncheckRadioButton tagOther;

  @NonNull
  public final AppCompatTextView tagTitle;

  @NonNull
  public final AppCompatEditText telegramEdit;

  @NonNull
  public final View telegramLine;

  @NonNull
  public final AppCompatTextView telegramTitle;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * The arguments must stay in the order bind passes them; many share a type, so swapping two
   * AppCompatTextView or View parameters would still compile but point fields at the wrong views.
   */
  private ActivityMyAddressAddBinding(@NonNull LinearLayout rootView, @NonNull View areaLine,
      @NonNull AppCompatTextView areaText, @NonNull AppCompatTextView areaTitle,
      @NonNull SwitchMaterial defaultSwitch, @NonNull AppCompatTextView defaultTitle,
      @NonNull Barrier detailBarrier, @NonNull AppCompatEditText detailEdit,
      @NonNull View detailLine, @NonNull AppCompatTextView detailTitle,
      @NonNull AppCompatEditText phoneEdit, @NonNull View phoneLine,
      @NonNull AppCompatTextView phoneTitle, @NonNull AppCompatEditText receiverEdit,
      @NonNull View receiverLine, @NonNull AppCompatTextView receiverTitle,
      @NonNull AppCompatTextView save, @NonNull CanUncheckRadioButton tagCompany,
      @NonNull CanUncheckRadioButton tagFamily, @NonNull RadioGroup tagGroup, @NonNull View tagLine,
      @NonNull CanUncheckRadioButton tagOther, @NonNull AppCompatTextView tagTitle,
      @NonNull AppCompatEditText telegramEdit, @NonNull View telegramLine,
      @NonNull AppCompatTextView telegramTitle, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.areaLine = areaLine;
    this.areaText = areaText;
    this.areaTitle = areaTitle;
    this.defaultSwitch = defaultSwitch;
    this.defaultTitle = defaultTitle;
    this.detailBarrier = detailBarrier;
    this.detailEdit = detailEdit;
    this.detailLine = detailLine;
    this.detailTitle = detailTitle;
    this.phoneEdit = phoneEdit;
    this.phoneLine = phoneLine;
    this.phoneTitle = phoneTitle;
    this.receiverEdit = receiverEdit;
    this.receiverLine = receiverLine;
    this.receiverTitle = receiverTitle;
    this.save = save;
    this.tagCompany = tagCompany;
    this.tagFamily = tagFamily;
    this.tagGroup = tagGroup;
    this.tagLine = tagLine;
    this.tagOther = tagOther;
    this.tagTitle = tagTitle;
    this.telegramEdit = telegramEdit;
    this.telegramLine = telegramLine;
    this.telegramTitle = telegramTitle;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, not a parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params and bind receives the
    // layout root; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_my_address_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressAddBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing id is reported.
    int id;
    // Lookups run in a fixed order and the first failure ends the search, so only one missing id
    // is ever reported: if both phoneEdit and save are absent, phoneEdit is searched first, id
    // holds R.id.phoneEdit at the break, and save is never looked up.
    missingId: {
      id = R.id.areaLine;
      View areaLine = ViewBindings.findChildViewById(rootView, id);
      if (areaLine == null) {
        break missingId;
      }

      id = R.id.areaText;
      AppCompatTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.areaTitle;
      AppCompatTextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      // The switch is only looked up; its checked state is whatever the layout or later callers
      // set.
      SwitchMaterial defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.defaultTitle;
      AppCompatTextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.detailBarrier;
      // The result type is taken from the local variable, so a view of another class under this id
      // throws ClassCastException here instead of yielding null.
      Barrier detailBarrier = ViewBindings.findChildViewById(rootView, id);
      if (detailBarrier == null) {
        break missingId;
      }

      id = R.id.detailEdit;
      AppCompatEditText detailEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit == null) {
        break missingId;
      }

      id = R.id.detailLine;
      View detailLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneLine;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      AppCompatTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.receiverEdit;
      AppCompatEditText receiverEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiverEdit == null) {
        break missingId;
      }

      id = R.id.receiverLine;
      View receiverLine = ViewBindings.findChildViewById(rootView, id);
      if (receiverLine == null) {
        break missingId;
      }

      id = R.id.receiverTitle;
      AppCompatTextView receiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverTitle == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tagCompany;
      // The same inferred cast applies, so a plain RadioButton under this id fails with
      // ClassCastException rather than a missing-view error.
      CanUncheckRadioButton tagCompany = ViewBindings.findChildViewById(rootView, id);
      if (tagCompany == null) {
        break missingId;
      }

      id = R.id.tagFamily;
      CanUncheckRadioButton tagFamily = ViewBindings.findChildViewById(rootView, id);
      if (tagFamily == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      RadioGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tagLine;
      View tagLine = ViewBindings.findChildViewById(rootView, id);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.tagOther;
      CanUncheckRadioButton tagOther = ViewBindings.findChildViewById(rootView, id);
      if (tagOther == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      AppCompatTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.telegramEdit;
      AppCompatEditText telegramEdit = ViewBindings.findChildViewById(rootView, id);
      if (telegramEdit == null) {
        break missingId;
      }

      id = R.id.telegramLine;
      View telegramLine = ViewBindings.findChildViewById(rootView, id);
      if (telegramLine == null) {
        break missingId;
      }

      id = R.id.telegramTitle;
      AppCompatTextView telegramTitle = ViewBindings.findChildViewById(rootView, id);
      if (telegramTitle == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the view given to bind must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityMyAddressAddBinding((LinearLayout) rootView, areaLine, areaText, areaTitle,
          defaultSwitch, defaultTitle, detailBarrier, detailEdit, detailLine, detailTitle,
          phoneEdit, phoneLine, phoneTitle, receiverEdit, receiverLine, receiverTitle, save,
          tagCompany, tagFamily, tagGroup, tagLine, tagOther, tagTitle, telegramEdit, telegramLine,
          telegramTitle, titleBarrier);
    }
    // Converts the numeric id into its resource name so the message names the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to the twenty-four named child views of the activity_express_send_add
 * layout, whose root is a LinearLayout rather than a ConstraintLayout. Both inflate overloads
 * build that tree and pass its root to bind. bind resolves every child by id in a fixed order and
 * calls the private constructor only when all of them exist. Besides text and edit fields, the
 * binding carries plain View references and two constraint Group objects, all found the same way
 * by id. A missing child stops binding with an exception that names it, so no half-filled instance
 * exists.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityExpressSendAddBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind requires the root view to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cate;

  @NonNull
  public final AppCompatEditText countEdit;

  /**
   * A Group is itself a View subclass, which is why findChildViewById can return it like any other
   * child; this class only stores the reference and never changes its visibility.
   */
  @NonNull
  public final Group countGroup;

  /**
   * Declared as plain View, so any View subclass carrying this id satisfies the assignment in
   * bind.
   */
  @NonNull
  public final View countLine;

  @NonNull
  public final AppCompatTextView countTitle;

  @NonNull
  public final AppCompatTextView insured;

  @NonNull
  public final View insuredLine;

  @NonNull
  public final AppCompatTextView insuredTitle;

  @NonNull
  public final AppCompatEditText orderNumberEdit;

  @NonNull
  public final View orderNumberLine;

  @NonNull
  public final AppCompatTextView orderNumberTitle;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final View priceLine;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final AppCompatEditText remarkEdit;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final AppCompatTextView remarkSum;

  @NonNull
  public final AppCompatTextView remarkTitle;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final View typeLine;

  @NonNull
  public final AppCompatTextView typeTitle;

  /**
   * Private: instances exist only after bind has checked all twenty-four lookups, so every field
   * is non-null for the binding's lifetime.
   */
  private ActivityExpressSendAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cate, @NonNull AppCompatEditText countEdit,
      @NonNull Group countGroup, @NonNull View countLine, @NonNull AppCompatTextView countTitle,
      @NonNull AppCompatTextView insured, @NonNull View insuredLine,
      @NonNull AppCompatTextView insuredTitle, @NonNull AppCompatEditText orderNumberEdit,
      @NonNull View orderNumberLine, @NonNull AppCompatTextView orderNumberTitle,
      @NonNull AppCompatTextView price, @NonNull Group priceGroup, @NonNull View priceLine,
      @NonNull AppCompatTextView priceTitle, @NonNull AppCompatEditText remarkEdit,
      @NonNull LinearLayout remarkLayout, @NonNull AppCompatTextView remarkSum,
      @NonNull AppCompatTextView remarkTitle, @NonNull AppCompatTextView save,
      @NonNull AppCompatTextView title, @NonNull View titleLine, @NonNull View typeLine,
      @NonNull AppCompatTextView typeTitle) {
    this.rootView = rootView;
    this.cate = cate;
    this.countEdit = countEdit;
    this.countGroup = countGroup;
    this.countLine = countLine;
    this.countTitle = countTitle;
    this.insured = insured;
    this.insuredLine = insuredLine;
    this.insuredTitle = insuredTitle;
    this.orderNumberEdit = orderNumberEdit;
    this.orderNumberLine = orderNumberLine;
    this.orderNumberTitle = orderNumberTitle;
    this.price = price;
    this.priceGroup = priceGroup;
    this.priceLine = priceLine;
    this.priceTitle = priceTitle;
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.remarkSum = remarkSum;
    this.remarkTitle = remarkTitle;
    this.save = save;
    this.title = title;
    this.titleLine = titleLine;
    this.typeLine = typeLine;
    this.typeTitle = typeTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityExpressSendAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressSendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns the LinearLayout root, not the parent.
    // Were it true, the returned view would be the parent, and bind would cast and search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_express_send_add, parent, false);
    // Attachment happens before bind, so if bind then throws the root stays added to the parent. A
    // true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, not just one from inflate. Lookups run in
   * field order, so the first missing view decides the message: with both price and save absent,
   * the exception names price, the twelfth check, not save, the twentieth.
   */
  @NonNull
  public static ActivityExpressSendAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cate;
      AppCompatTextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.countEdit;
      AppCompatEditText countEdit = ViewBindings.findChildViewById(rootView, id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.countGroup;
      // Found by the same generic lookup as ordinary views. The declared type Group sets the cast,
      // so a non-Group with this id throws ClassCastException rather than the missing-view
      // message.
      Group countGroup = ViewBindings.findChildViewById(rootView, id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.countLine;
      View countLine = ViewBindings.findChildViewById(rootView, id);
      if (countLine == null) {
        break missingId;
      }

      id = R.id.countTitle;
      AppCompatTextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.insured;
      AppCompatTextView insured = ViewBindings.findChildViewById(rootView, id);
      if (insured == null) {
        break missingId;
      }

      id = R.id.insuredLine;
      View insuredLine = ViewBindings.findChildViewById(rootView, id);
      if (insuredLine == null) {
        break missingId;
      }

      id = R.id.insuredTitle;
      AppCompatTextView insuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuredTitle == null) {
        break missingId;
      }

      id = R.id.orderNumberEdit;
      AppCompatEditText orderNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberEdit == null) {
        break missingId;
      }

      id = R.id.orderNumberLine;
      View orderNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLine == null) {
        break missingId;
      }

      id = R.id.orderNumberTitle;
      AppCompatTextView orderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceLine;
      View priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      AppCompatEditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkSum;
      AppCompatTextView remarkSum = ViewBindings.findChildViewById(rootView, id);
      if (remarkSum == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      AppCompatTextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.typeLine;
      View typeLine = ViewBindings.findChildViewById(rootView, id);
      if (typeLine == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four children were found; the root itself must be a
      // LinearLayout or this cast throws.
      return new ActivityExpressSendAddBinding((LinearLayout) rootView, cate, countEdit, countGroup,
          countLine, countTitle, insured, insuredLine, insuredTitle, orderNumberEdit,
          orderNumberLine, orderNumberTitle, price, priceGroup, priceLine, priceTitle, remarkEdit,
          remarkLayout, remarkSum, remarkTitle, save, title, titleLine, typeLine, typeTitle);
    }
    // The numeric id from the failed step is turned into its resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never have to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

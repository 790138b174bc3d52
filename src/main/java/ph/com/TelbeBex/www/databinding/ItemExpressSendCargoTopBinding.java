/*
 * Binds seven children of item_express_send_cargo_top under a ConstraintLayout root: five text
 * views and two plain Views. The inflate overloads create the tree and delegate to bind. bind
 * looks up each id in declaration order and returns an instance only when all seven are present.
 * Otherwise it throws, naming the first id that was absent.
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

/**
 * The private constructor is reached only from bind, so every public field of an instance refers
 * to a view that was found.
 */
public final class ItemExpressSendCargoTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView insured;

  @NonNull
  public final AppCompatTextView insuredTitle;

  /**
   * line and orderNumberLine are typed as plain View, so a view of any class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final View orderNumberLine;

  @NonNull
  public final AppCompatTextView orderNumberTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemExpressSendCargoTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView insured, @NonNull AppCompatTextView insuredTitle,
      @NonNull View line, @NonNull AppCompatTextView orderNumber, @NonNull View orderNumberLine,
      @NonNull AppCompatTextView orderNumberTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.insured = insured;
    this.insuredTitle = insuredTitle;
    this.line = line;
    this.orderNumber = orderNumber;
    this.orderNumberLine = orderNumberLine;
    this.orderNumberTitle = orderNumberTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressSendCargoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, giving a detached root with
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressSendCargoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // root yet.
    View root = inflater.inflate(R.layout.item_express_send_cargo_top, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is fine unless attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressSendCargoTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Checks stop at the first null; with insured and title both missing, the message names
      // insured and no later ids are searched.
      id = R.id.insured;
      AppCompatTextView insured = ViewBindings.findChildViewById(rootView, id);
      if (insured == null) {
        break missingId;
      }

      id = R.id.insuredTitle;
      AppCompatTextView insuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuredTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when
      // every child was found.
      return new ItemExpressSendCargoTopBinding((ConstraintLayout) rootView, insured, insuredTitle,
          line, orderNumber, orderNumberLine, orderNumberTitle, title);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

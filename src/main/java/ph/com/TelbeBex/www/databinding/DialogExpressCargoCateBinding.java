/*
 * Binds the dialog_express_cargo_cate layout to typed fields: two WheelView columns and a close
 * image under a ConstraintLayout root. inflate builds the view tree and passes it to bind, which
 * looks up each child by id in turn. If any child is not found, bind throws with the resource name
 * of the first one missing.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import ph.com.TelbeBex.www.R;

public final class DialogExpressCargoCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView cate1;

  @NonNull
  public final WheelView cate2;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogExpressCargoCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView cate1, @NonNull WheelView cate2, @NonNull AppCompatImageView close) {
    this.rootView = rootView;
    this.cate1 = cate1;
    this.cate2 = cate2;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressCargoCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is not attached, and no parent layout parameters are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressCargoCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand. That way the returned
    // root is the inflated view itself and not the parent, which LayoutInflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.dialog_express_cargo_cate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressCargoCateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block into the error path below. Success
    // returns from inside the block.
    missingId: {
      id = R.id.cate1;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // found.
      WheelView cate1 = ViewBindings.findChildViewById(rootView, id);
      if (cate1 == null) {
        break missingId;
      }

      id = R.id.cate2;
      WheelView cate2 = ViewBindings.findChildViewById(rootView, id);
      if (cate2 == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new DialogExpressCargoCateBinding((ConstraintLayout) rootView, cate1, cate2, close);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

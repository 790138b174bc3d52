/*
 * Holds typed references to the views of the activity_suggest_submit layout, so callers can use
 * them without their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up nine required child ids in a fixed order and builds the instance only
 * when all of them are found; otherwise it throws and names the first one missing. The instance
 * keeps only these references, all set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivitySuggestSubmitBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final AppCompatTextView editSum;

  @NonNull
  public final AppCompatTextView editTitle;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final AppCompatTextView picTip;

  @NonNull
  public final AppCompatTextView picTitle;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final RecyclerView upload;

  private ActivitySuggestSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edit, @NonNull LinearLayout editLayout,
      @NonNull AppCompatTextView editSum, @NonNull AppCompatTextView editTitle,
      @NonNull ConstraintLayout picLayout, @NonNull AppCompatTextView picTip,
      @NonNull AppCompatTextView picTitle, @NonNull AppCompatTextView submit,
      @NonNull RecyclerView upload) {
    this.rootView = rootView;
    this.edit = edit;
    this.editLayout = editLayout;
    this.editSum = editSum;
    this.editTitle = editTitle;
    this.picLayout = picLayout;
    this.picTip = picTip;
    this.picTitle = picTitle;
    this.submit = submit;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into LayoutParams;
   * the caller supplies them when adding the view.
   */
  @NonNull
  public static ActivitySuggestSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root. Passing
    // true would make inflate return parent, and bind would then search the wrong tree. parent is
    // still used to create LayoutParams.
    View root = inflater.inflate(R.layout.activity_suggest_submit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit;
      // The declared type sets the cast on the lookup result, so a view with this id but another
      // class throws ClassCastException here instead of breaking out.
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editSum;
      AppCompatTextView editSum = ViewBindings.findChildViewById(rootView, id);
      if (editSum == null) {
        break missingId;
      }

      id = R.id.editTitle;
      AppCompatTextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.picLayout;
      ConstraintLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.picTip;
      AppCompatTextView picTip = ViewBindings.findChildViewById(rootView, id);
      if (picTip == null) {
        break missingId;
      }

      id = R.id.picTitle;
      AppCompatTextView picTitle = ViewBindings.findChildViewById(rootView, id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.upload;
      RecyclerView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new ActivitySuggestSubmitBinding((ConstraintLayout) rootView, edit, editLayout,
          editSum, editTitle, picLayout, picTip, picTitle, submit, upload);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing upload view
    // gives a message ending in id/upload. When several views are missing, the check order decides
    // which one is named, for example edit before submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of R.layout.activity_express_send, giving typed, non-null access to ten
 * child views and the ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind, and both paths end in bind. bind
 * looks each child up by id in a fixed order and calls the private constructor only after every
 * lookup has returned a view, so every public field holds a real view. If any lookup fails, no
 * binding is made and a NullPointerException names the first missing id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.MarqueeTextView;

/**
 * Holds one final reference per looked-up view, set once at construction, so a binding stays tied
 * to the tree it was built from.
 */
public final class ActivityExpressSendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView announcementClose;

  @NonNull
  public final AppCompatImageView announcementImage;

  @NonNull
  public final ConstraintLayout announcementLayout;

  @NonNull
  public final MarqueeTextView announcementText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox collection;

  @NonNull
  public final AppCompatTextView priceTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView totalPrice;

  /**
   * Private, so bind is the only way to create an instance; it only stores views that bind has
   * already checked, in the same order as the lookups.
   */
  private ActivityExpressSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView announcementClose, @NonNull AppCompatImageView announcementImage,
      @NonNull ConstraintLayout announcementLayout, @NonNull MarqueeTextView announcementText,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatCheckBox collection,
      @NonNull AppCompatTextView priceTip, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView submit, @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.announcementClose = announcementClose;
    this.announcementImage = announcementImage;
    this.announcementLayout = announcementLayout;
    this.announcementText = announcementText;
    this.bottomLayout = bottomLayout;
    this.collection = collection;
    this.priceTip = priceTip;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and the caller must
   * attach it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityExpressSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; the inflater still uses a non-null parent to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_express_send, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but with a different type from its field fails the assignment with
   * ClassCastException, not with the missing-id exception below.
   */
  @NonNull
  public static ActivityExpressSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.announcementClose;
      AppCompatImageView announcementClose = ViewBindings.findChildViewById(rootView, id);
      if (announcementClose == null) {
        break missingId;
      }

      id = R.id.announcementImage;
      AppCompatImageView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        break missingId;
      }

      id = R.id.announcementLayout;
      ConstraintLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.announcementText;
      MarqueeTextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collection;
      AppCompatCheckBox collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.priceTip;
      AppCompatTextView priceTip = ViewBindings.findChildViewById(rootView, id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityExpressSendBinding((ConstraintLayout) rootView, announcementClose,
          announcementImage, announcementLayout, announcementText, bottomLayout, collection,
          priceTip, recyclerView, submit, totalPrice);
    }
    // Reached only through a break, so id still holds the failing id; if priceTip and submit were
    // both missing, priceTip is checked first and named, in the full form package:id/priceTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

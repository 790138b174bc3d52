/*
 * Binds the activity_category_vitamin_exchange layout to fifteen typed view fields and its
 * ConstraintLayout root. The same three-step path applies: inflate creates the tree, bind resolves
 * each required child by id, and the private constructor stores the results. A binding exists only
 * when every lookup succeeded, and a missing id ends in a NullPointerException naming that id.
 * vitaminNum is the single editable text field in this layout; the remaining text views are
 * AppCompatTextView.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ActivityCategoryVitaminExchangeBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot. It depends on the layout's outermost element being a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatTextView coinNum;

  @NonNull
  public final AppCompatTextView coinNumTitle;

  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final AppCompatTextView exchangeNow;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final AppCompatTextView vitamin;

  /**
   * Declared as AppCompatEditText, unlike the other vitaminNum field. Code reading a value from it
   * gets editable text, not a fixed label.
   */
  @NonNull
  public final AppCompatEditText vitaminNum;

  @NonNull
  public final AppCompatTextView vitaminNumTitle;

  @NonNull
  public final AppCompatTextView vitaminTitle;

  /**
   * Called only from bind, so each of the fifteen fields holds a view that was found in the same
   * inflated tree.
   */
  private ActivityCategoryVitaminExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull View bgView, @NonNull AppCompatTextView coinNum,
      @NonNull AppCompatTextView coinNumTitle, @NonNull ConstraintLayout exchangeLayout,
      @NonNull AppCompatTextView exchangeNow, @NonNull View line,
      @NonNull NestedScrollView scrollView, @NonNull Space space, @NonNull AppCompatTextView tips,
      @NonNull LinearLayout tipsLayout, @NonNull AppCompatTextView vitamin,
      @NonNull AppCompatEditText vitaminNum, @NonNull AppCompatTextView vitaminNumTitle,
      @NonNull AppCompatTextView vitaminTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgView = bgView;
    this.coinNum = coinNum;
    this.coinNumTitle = coinNumTitle;
    this.exchangeLayout = exchangeLayout;
    this.exchangeNow = exchangeNow;
    this.line = line;
    this.scrollView = scrollView;
    this.space = space;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
    this.vitamin = vitamin;
    this.vitaminNum = vitaminNum;
    this.vitaminNumTitle = vitaminNumTitle;
    this.vitaminTitle = vitaminTitle;
  }

  /**
   * Returns the same root instance on every call, the view to add to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The result must still be added to a
   * window or container by the caller.
   */
  @NonNull
  public static ActivityCategoryVitaminExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryVitaminExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose so the layout's own root is returned. The parent, when present,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_category_vitamin_exchange, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and reports only the first one missing. Reordering the
   * lookups changes which id appears in the error when several are absent.
   */
  @NonNull
  public static ActivityCategoryVitaminExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction and leaves id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.coinNum;
      AppCompatTextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.coinNumTitle;
      AppCompatTextView coinNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTitle == null) {
        break missingId;
      }

      id = R.id.exchangeLayout;
      ConstraintLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.exchangeNow;
      AppCompatTextView exchangeNow = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.vitamin;
      AppCompatTextView vitamin = ViewBindings.findChildViewById(rootView, id);
      if (vitamin == null) {
        break missingId;
      }

      id = R.id.vitaminNum;
      AppCompatEditText vitaminNum = ViewBindings.findChildViewById(rootView, id);
      if (vitaminNum == null) {
        break missingId;
      }

      id = R.id.vitaminNumTitle;
      AppCompatTextView vitaminNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (vitaminNumTitle == null) {
        break missingId;
      }

      id = R.id.vitaminTitle;
      AppCompatTextView vitaminTitle = ViewBindings.findChildViewById(rootView, id);
      if (vitaminTitle == null) {
        break missingId;
      }

      return new ActivityCategoryVitaminExchangeBinding((ConstraintLayout) rootView, bg, bgView,
          coinNum, coinNumTitle, exchangeLayout, exchangeNow, line, scrollView, space, tips,
          tipsLayout, vitamin, vitaminNum, vitaminNumTitle, vitaminTitle);
    }
    // Resolves the failing id to its resource name. For example, with bg and bgView found but
    // coinNum absent, the message names coinNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

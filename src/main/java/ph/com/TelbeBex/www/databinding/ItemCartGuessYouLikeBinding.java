/*
 * Wraps the guess-you-like cart layout, whose LinearLayout root has no child views to expose, so
 * bind only null-checks and casts the root.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ph.com.TelbeBex.www.R;

public final class ItemCartGuessYouLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCartGuessYouLikeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGuessYouLikeBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so this explicit test makes a null root
    // fail with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout; there are no child lookups to
    // fail.
    return new ItemCartGuessYouLikeBinding((LinearLayout) rootView);
  }
}

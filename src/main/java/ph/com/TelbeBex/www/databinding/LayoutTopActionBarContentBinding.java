/*
 * Binds one action bar slot: a LinearLayout root holding an image and a text view. inflate creates
 * the slot without attaching it, optionally adds it to parent, and then passes it to bind. bind
 * finds both children or throws a NullPointerException naming the missing one.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class LayoutTopActionBarContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final TextView contentText;

  private LayoutTopActionBarContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView contentImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopActionBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopActionBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attaching is left to the addView call
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_action_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopActionBarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentImage;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // id now names contentText, so a failed lookup here reports this view rather than
      // contentImage.
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new LayoutTopActionBarContentBinding((LinearLayout) rootView, contentImage,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of R.layout.activity_guide, giving typed, non-null access to its
 * CirclePageIndicator, its TextView and its ViewPager under the ConstraintLayout root. Both
 * inflate overloads pass the inflated root to bind, which looks up the three ids in order and
 * constructs the binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.viewpagerindicator.CirclePageIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView start;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull TextView start,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.start = start;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; if attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, indicator, start, viewPager);
    }
    // id still holds the failing lookup; with indicator and viewPager both missing, indicator is
    // checked first and named as package:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

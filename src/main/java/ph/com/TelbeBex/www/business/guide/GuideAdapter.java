/*
 * Supplies a ViewPager with one full-page image for each drawable resource id in the given array,
 * creating each image view when the pager asks for a page and removing it when the pager discards
 * that page.
 */
package ph.com.TelbeBex.www.business.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

public class GuideAdapter extends PagerAdapter {
    private final int[] res;

    public GuideAdapter(int[] res) {
        this.res = res;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages instead of throwing.
        return res != null ? res.length : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        AppCompatImageView iv = new AppCompatImageView(container.getContext());
        iv.setImageResource(res[position]);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view it added, so a page's key object and its view are the
        // same instance.
        return (view == object);
    }

}

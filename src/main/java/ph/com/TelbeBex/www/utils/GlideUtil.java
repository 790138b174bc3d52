/*
 * Loads images into ImageViews through the app's generated Glide requests, with fixed placeholders
 * or a view-supplied aspect ratio. For ratio-aware views it keeps each URL's intrinsic width and
 * height in a shared LRU cache of 200 entries. A cached URL has its ratio applied before loading
 * starts. An unknown URL is loaded with a listener that records its size and then applies the
 * ratio. Every loader returns without a request when the request manager or target is null.
 */
package ph.com.TelbeBex.www.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.collection.LruCache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import ph.com.TelbeBex.www.GlideRequest;
import ph.com.TelbeBex.www.GlideRequests;
import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.listener.SimpleRequestListener;
import ph.com.TelbeBex.www.view.ratio.IRatio;
import ph.com.TelbeBex.www.view.ratio.RatioBean;

public class GlideUtil {
    /**
     * Keyed by URL; the least recently used entries beyond 200 are evicted, and an evicted URL
     * goes through the listener path again.
     */
    private final static LruCache<String, RatioBean> ratioMaps = new LruCache<>(200);

    /**
     * The same default avatar covers loading, a null URL (fallback) and a failed load (error).
     */
    public static void loadAvatar(GlideRequests glide, String url, ImageView into) {
        if (glide == null || into == null) {
            return;
        }
        glide.asDrawable()
            .load(url)
            .placeholder(R.drawable.ic_user_avatar_default)
            .fallback(R.drawable.ic_user_avatar_default)
            .error(R.drawable.ic_user_avatar_default)
            .into(into);
    }

    public static void loadImage(GlideRequests glide, String url, ImageView into, @DrawableRes int placeholder) {
        if (glide == null || into == null) {
            return;
        }
        glide.asDrawable()
            .load(url)
            .placeholder(placeholder)
            .fallback(placeholder)
            .error(placeholder)
            .into(into);
    }

    /**
     * Sets no placeholder, fallback or error drawable, unlike the other overloads.
     */
    public static void loadImage(GlideRequests glide, String url, ImageView into) {
        if (glide == null || into == null) {
            return;
        }
        glide.asDrawable()
            .load(url).into(into);
    }

    public static void loadImage(GlideRequests glide, Uri uri, ImageView into, @DrawableRes int placeholder) {
        if (glide == null || into == null) {
            return;
        }
        glide.asDrawable()
            .load(uri)
            .placeholder(placeholder)
            .fallback(placeholder)
            .error(placeholder)
            .into(into);
    }

    public static void loadHorizontalImage(GlideRequests glide, String url, ImageView into) {
        loadImage(glide, url, into, R.drawable.ic_loading_image_horizontal);
    }

    /**
     * Shares the square placeholder with loadSquareImage.
     */
    public static void loadVerticalImage(GlideRequests glide, String url, ImageView into) {
        loadImage(glide, url, into, R.drawable.ic_loading_image_square);
    }

    public static void loadSquareImage(GlideRequests glide, String url, ImageView into) {
        loadImage(glide, url, into, R.drawable.ic_loading_image_square);
    }

    public static void loadImageAuto(GlideRequests glide, String url, IRatio<? extends ImageView> ratioView) {
        loadImageAuto(glide, url, ratioView, R.drawable.ic_loading_image_square);
    }

    /**
     * An empty URL or null view returns before any request, so no placeholder is shown either.
     */
    public static void loadImageAuto(GlideRequests glide, String url, IRatio<? extends ImageView> ratioView, @DrawableRes int placeholder) {
        if (glide == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || ratioView == null) {
            return;
        }

        // Requests the original-size, untransformed drawable so its intrinsic size matches the
        // source image; DATA caching keeps the source bytes on disk.
        GlideRequest<Drawable> onlyRatioLoader = glide.asDrawable()
            .load(url)
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholder)
            .error(placeholder)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        RatioBean newRatio = getRatio(url);
        // With a cached ratio, the view can size itself before the image arrives.
        if (newRatio != null) {
            ratioView.setRatio(newRatio.getRatio());
            onlyRatioLoader.into(ratioView.getView());
        } else {
            // Tags the view with this URL so the listener can tell whether the view was given
            // another URL in the meantime.
            ratioView.getView().setTag(R.id.tag_image_ratio, url);
            onlyRatioLoader
                .addListener(new SimpleRequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource,
                        boolean isFirstResource) {
                        // The ratio is cached even if the view has moved on, so the next load of
                        // this URL takes the cached path.
                        if (resource != null) {
                            RatioBean ratioBean = new RatioBean(resource.getIntrinsicWidth(),
                                resource.getIntrinsicHeight());
                            addRatio(url, ratioBean);
                            if (ratioView.getView().getTag(R.id.tag_image_ratio) instanceof String) {
                                String tag = ratioView.getView().getTag(R.id.tag_image_ratio).toString();
                                // Applies the ratio only while the view's tag still matches this
                                // URL, so a late result can't resize a view that now shows another
                                // image.
                                if (TextUtils.equals(url, tag)) {
                                    ratioView.setRatio(ratioBean.getRatio());
                                }
                            }
                        }
                        // Returning false lets Glide go on to set the drawable into the view.
                        return false;
                    }
                })
                .into(ratioView.getView());
        }
    }

    /**
     * Lets callers seed a known size so the first load of that URL skips the listener path.
     */
    public static void addRatio(String url, int w, int h) {
        ratioMaps.put(url, new RatioBean(w, h));
    }

    private static void addRatio(String url, RatioBean h) {
        ratioMaps.put(url, h);

    }

    private static RatioBean getRatio(String url) {
        return ratioMaps.get(url);
    }

}

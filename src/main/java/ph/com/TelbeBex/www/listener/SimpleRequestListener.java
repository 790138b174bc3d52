/*
 * A Glide request listener whose callbacks do nothing, for subclasses that override only the
 * callback they need.
 */
package ph.com.TelbeBex.www.listener;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide加载监听空实现，按需重写
 */
public class SimpleRequestListener<T> implements RequestListener<T> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<T> target,
        boolean isFirstResource) {
        // Returning false leaves Glide to handle the failure itself, such as showing the error
        // placeholder. A subclass returns true only when it handles the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(@Nullable T resource, @Nullable Object model, @Nullable Target<T> target,
        @Nullable DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}

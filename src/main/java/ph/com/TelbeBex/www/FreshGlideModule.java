package ph.com.TelbeBex.www;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 生成 GlideApp / GlideRequests / GlideRequest
 */
@GlideModule
public final class FreshGlideModule extends AppGlideModule {
}

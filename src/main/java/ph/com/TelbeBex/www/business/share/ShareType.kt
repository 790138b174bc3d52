/*
 * Marks share type integers at source level; TYPE_PLATFORM is the only defined value.
 */
package ph.com.TelbeBex.www.business.share

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ShareType {
    companion object {
        const val TYPE_PLATFORM = 1
    }
}

/*
 * Defines the string outcomes a share can report; the source-retention annotation only marks where
 * these values are expected and leaves nothing at runtime.
 */
package ph.com.TelbeBex.www.business.share

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class ShareResult {

    companion object {
        const val ShareSuccess = "ShareSuccess"
        const val ShareFailed = "ShareFailed"
        const val ShareCancel = "ShareCancel"
    }
}

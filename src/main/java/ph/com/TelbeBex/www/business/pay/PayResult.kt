/*
 * Limits annotated strings to three result constants, checked only at source level by lint.
 * PayActivity and PayUtil pass these constants as intent extras.
 */
package ph.com.TelbeBex.www.business.pay

import androidx.annotation.StringDef

@StringDef(
    PayResult.PaySuccess,
    PayResult.PayFailed,
    PayResult.PayCancel,
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class PayResult {

    companion object {
        const val PaySuccess = "PaySuccess"
        const val PayFailed = "PayFailed"
        const val PayCancel = "PayCancel"
    }

}

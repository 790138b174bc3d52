/*
 * Pairs an order action state code with the string resource that labels it, and offers factories
 * for the paying and contact-service cases. The IntDef annotation limits the state to those two
 * codes.
 */
package ph.com.TelbeBex.www.business.express.order

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

import ph.com.TelbeBex.www.R

class ExpressOrderStateBean(
    @property:State var state: Int = 0,
    var nameRes: Int = 0
) {
    companion object {
        const val StateToPay = 1
        const val StateContactService = 2

        /**
         * Premium and freight both use StateToPay, so code that checks only state cannot tell them
         * apart; only nameRes differs.
         */
        fun toPayPremium() = ExpressOrderStateBean(StateToPay, R.string.express_order_list_to_pay_premium)
        fun toPayFreight() = ExpressOrderStateBean(StateToPay, R.string.express_order_list_to_pay_freight)
        fun contactService() = ExpressOrderStateBean(StateContactService, R.string.order_list_contact_service)
    }

    /**
     * With SOURCE retention the annotation exists only for lint checks and is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.TYPE
    )
    @MustBeDocumented
    @IntDef(
        StateToPay,
        StateContactService
    )
    annotation class State
}

/*
 * Pairs an order state code with the string resource that labels it, and gives one factory method
 * for each of the ten codes. The State annotation limits state to the IntDef values 1 to 10
 * through lint checks only. The no-argument constructor leaves both state and nameRes at 0, which
 * is outside that set.
 */
package ph.com.TelbeBex.www.business.order

import androidx.annotation.IntDef
import ph.com.TelbeBex.www.R

class OrderStateBean {
    /**
     * Lint flags assignments of values outside the IntDef set, but nothing checks this at run
     * time.
     */
    @State
    var state = 0
    /**
     * String resource id for the label; it stays 0 until set, and 0 is not a valid resource id.
     */
    var nameRes = 0

    @IntDef(
        StateToPay,
        StateCancel,
        StateRemind,
        StateContactService,
        StateComplaint,
        StateReceived,
        StateAnother,
        StateExchange,
        StateAfterService,
        StateGroupShare
    )
    /**
     * With SOURCE retention the annotation is dropped at compile time, so only lint sees it.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.TYPE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY
    )
    @MustBeDocumented
    annotation class State

    constructor() {}
    /**
     * Does not validate state at run time; any Int is stored as given.
     */
    constructor(@State state: Int, nameRes: Int) {
        this.state = state
        this.nameRes = nameRes
    }

    companion object {
        const val StateToPay = 1
        const val StateCancel = 2
        const val StateRemind = 3
        const val StateContactService = 4
        const val StateComplaint = 5
        const val StateReceived = 6
        const val StateAnother = 7
        const val StateExchange = 8
        const val StateAfterService = 9
        const val StateGroupShare = 10
        /**
         * Each factory returns a new instance, so a caller may change the result without affecting
         * other callers.
         */
        fun toPay(): OrderStateBean {
            return OrderStateBean(StateToPay, R.string.order_list_to_pay)
        }

        fun toCancel(): OrderStateBean {
            return OrderStateBean(StateCancel, R.string.order_list_to_cancel)
        }

        fun remind(): OrderStateBean {
            return OrderStateBean(StateRemind, R.string.order_list_remind)
        }

        fun contactService(): OrderStateBean {
            return OrderStateBean(StateContactService, R.string.order_list_contact_service)
        }

        fun complaint(): OrderStateBean {
            return OrderStateBean(StateComplaint, R.string.order_list_complaint)
        }

        fun received(): OrderStateBean {
            return OrderStateBean(StateReceived, R.string.order_list_received)
        }

        fun another(): OrderStateBean {
            return OrderStateBean(StateAnother, R.string.order_list_another_order)
        }

        fun exchange(): OrderStateBean {
            return OrderStateBean(StateExchange, R.string.order_after_sales_exchange)
        }

        fun afterService(): OrderStateBean {
            return OrderStateBean(StateAfterService, R.string.order_after_sales_apply)
        }

        fun groupShare(): OrderStateBean {
            return OrderStateBean(StateGroupShare, R.string.order_list_group_share)
        }
    }
}

/*
 * Holds one express order and maps its status code to a title string, a tip string and the action
 * buttons shown for it. getStateList fills stateLists from status on its first call and returns
 * the same list afterwards. buildStateText clears a FlexboxLayout and inflates one button per
 * state, each wired to a shared Consumer.
 */
package ph.com.TelbeBex.www.business.express.order

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.util.Consumer

import com.google.android.flexbox.FlexboxLayout

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.business.order.OrderListBean
import ph.com.TelbeBex.www.databinding.ItemOrderListBtnBinding

open class ExpressOrderBean : DataBaseBean() {

    var bizId: Long = 0

    var userId: Long = 0

    var status: Int = 0

    var fromAddrId: Long = 0

    var toAddrId: Long = 0

    var bondCost: Float = 0f

    var bondMoney: Float = 0f

    var orderMoney: Float = 0f

    var wayType: Int = 0

    var remark: String? = null

    var onSet: Int = 0

    /**
     * Cache for getStateList; empty means not built yet.
     */
    var stateLists = arrayListOf<ExpressOrderStateBean>()

    /**
     * Codes without their own case fall through to in transit. For example status 30 or 40 both
     * give express_order_list_in_transit.
     */
    fun getStatusTitle(): Int {
        return when (status) {
            10 -> R.string.express_order_list_premium_to_pay
            20 -> R.string.express_order_list_state_wait_received
            70 -> R.string.express_order_list_freight_to_pay
            100, 110 -> R.string.order_list_ended
            90 -> R.string.express_order_list_state_in_delivery
            else -> R.string.express_order_list_in_transit
        }
    }

    /**
     * Uses the same code grouping as getStateTitle, so the title and the tip stay paired.
     */
    fun getStatusTip(): Int {
        return when (status) {
            10 -> R.string.express_order_list_premium_to_pay_tip
            20 -> R.string.express_order_list_state_wait_received_tip
            70 -> R.string.express_order_list_freight_to_pay_tip
            100, 110 -> R.string.express_order_list_state_delivery_tip
            90 -> R.string.express_order_list_state_in_delivery_tip
            else -> R.string.express_order_list_state_in_transit_tip
        }
    }

    /**
     * Because the list is only filled while empty, a status changed after the first call keeps the
     * old buttons. Status 110 adds nothing, so its list stays empty.
     */
    fun getStateList(): List<ExpressOrderStateBean> {
        if (stateLists.isEmpty()) {
            when (status) {
                10 -> {
                    stateLists.add(ExpressOrderStateBean.toPayPremium())
                    stateLists.add(ExpressOrderStateBean.contactService())
                }
                70 -> {
                    stateLists.add(ExpressOrderStateBean.toPayFreight())
                    stateLists.add(ExpressOrderStateBean.contactService())
                }
                110 -> {
                }
                else -> {
                    stateLists.add(ExpressOrderStateBean.contactService())
                }
            }
        }
        return stateLists
    }

    fun buildStateText(flexbox: FlexboxLayout, listener: Consumer<Int>?) {
        val stateList = getStateList()
        // Clearing first stops a rebound row from stacking buttons from the previous order.
        flexbox.removeAllViews()
        flexbox.visibility = View.VISIBLE
        addStateBtn(flexbox, stateList, listener)
    }

    // Buttons are added last to first; only the first one added keeps the default style
    private fun addStateBtn(
        flexbox: FlexboxLayout,
        stateList: List<ExpressOrderStateBean>,
        listener: Consumer<Int>?
    ) {
        var add = true
        // For status 10 the list is [toPayPremium, contactService]. contactService is added first
        // and keeps the default style. toPayPremium is added second and gets the outlined red
        // background with grey text.
        for (i in stateList.indices.reversed()) {
            val binding = ItemOrderListBtnBinding.inflate(
                LayoutInflater.from(flexbox.context),
                flexbox,
                false
            )
            if (!add) {
                binding.root.setBackgroundResource(R.drawable.bg_stroke1_ff3333_circle)
                binding.root.setTextColor(
                    ContextCompat.getColor(
                        flexbox.context,
                        R.color.color_666666
                    )
                )
            }
            binding.root.setText(stateList[i].nameRes)
            // The click handler is given this button's state value and the listener passed down
            // from the adapter.
            binding.root.setOnClickListener(
                OrderListBean.StateClick(
                    stateList[i].state,
                    listener
                )
            )
            flexbox.addView(binding.root)
            add = false
        }
    }

}

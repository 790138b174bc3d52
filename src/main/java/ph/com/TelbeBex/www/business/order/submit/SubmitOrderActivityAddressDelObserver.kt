/*
 * For each Long delivered to this observer, posts an AddressEvent tagged AddressDel that carries
 * the value, on the LiveEventBus channel keyed by AddressEvent; toastResultMsg answers true.
 */
package ph.com.TelbeBex.www.business.order.submit

import com.jeremyliao.liveeventbus.LiveEventBus

import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.address.AddressEvent

class SubmitOrderActivityAddressDelObserver internal constructor() : StateObserver<Long>() {

    override fun onDataChange(data: Long) {
        LiveEventBus.get(AddressEvent::class.java).post(AddressEvent("AddressDel", data))
    }

    override fun toastResultMsg() = true
}

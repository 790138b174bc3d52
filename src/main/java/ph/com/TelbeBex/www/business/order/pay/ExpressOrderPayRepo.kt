/*
 * Sends the payment request for an express order to the API and passes the response to the given
 * StateLiveData through the base repository's executeResp.
 */
package ph.com.TelbeBex.www.business.order.pay

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.express.order.ExpressOrderBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

class ExpressOrderPayRepo: BaseRepository() {

    suspend fun getPayInfo(payType: Int, payPwd: String?, order: ExpressOrderBean, liveData: StateLiveData<OrderSubmitBean>) {
        executeResp({
            // An order with status 10 sends 1 as the first argument and any other status sends 2;
            // a null payPwd is replaced so the call always gets a String.
            apiService.expressOrderPay(if (order.status == 10) 1 else 2, payType, payPwd ?: "", order.id)
        }, liveData)
    }

}

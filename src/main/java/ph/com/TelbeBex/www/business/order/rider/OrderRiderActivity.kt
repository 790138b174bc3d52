/*
 * A screen that follows the rider of one order over the app socket. onInit reads the order id and
 * the rider and store positions from the Intent, then subscribes to two LiveData streams and
 * starts the view model's ticker. Each ticker emission sends a "40010" request carrying the order
 * id. Socket replies with that same command are parsed into an OrderRiderBean and handed to
 * updateRiderLocation.
 */
package ph.com.TelbeBex.www.business.order.rider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.gson.reflect.TypeToken
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.databinding.ActivityOrderRiderBinding
import ph.com.TelbeBex.www.network.socket.SocketUtil
import ph.com.TelbeBex.www.network.socket.bean.SocketBaseBean
import ph.com.TelbeBex.www.network.socket.bean.SocketBean
import ph.com.TelbeBex.www.network.socket.bean.order.OrderRiderBean
import ph.com.TelbeBex.www.utils.GsonUtil
import ph.com.TelbeBex.www.utils.LogUtil

/**
 *订单骑手
 */
class OrderRiderActivity : BaseActivity<ActivityOrderRiderBinding>() {
    //订单id
    private var orderId = 0L
    //骑手地址
    private var riderBean: LatLngBean? = null
    //门店地址
    private var storeBean: LatLngBean? = null
    private val viewModel by viewModels<OrderRiderViewModel>()

    override fun createViewBinding(inflater: LayoutInflater): ActivityOrderRiderBinding {
        return ActivityOrderRiderBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // When the extra is missing, orderId stays 0 and every request is sent with id 0.
        orderId = intent.getLongExtra("extra_id", 0L)
        // Either position is null when the caller did not put that extra.
        riderBean = intent.getParcelableExtra("extra_data")
        storeBean = intent.getParcelableExtra("extra_data1")
        setClick(
            binding.rider,
            binding.store,
            binding.user
        )

        listenerObserver()
        //启动定时器请求socket,更新骑手位置信息
        viewModel.ticker()
    }

    override fun onViewClick(view: View) {
        when (view.id) {

        }
    }

    private fun updateRiderLocation(orderRiderBean: OrderRiderBean? = null) {

    }

    /**
     * 监听观察者
     */
    private fun listenerObserver() {
        val socketLiveData = SocketUtil.instance.socketLiveData
        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is active and stop when it is destroyed.
        socketLiveData.observe(this) { receiveMsg(it) }

        val tickerLiveData = viewModel.tickerLiveData
        tickerLiveData.observe(this) { sendMsg() }
    }

    private fun sendMsg() {
        // The current orderId is read on each send, so every poll asks about the same order.
        val bean = SocketBaseBean("40010", OrderRiderBean(orderId))
        SocketUtil.instance.sendMsg(bean.toString())
    }

    private fun receiveMsg(socketBean: SocketBean?) {
        // A null socket value carries no message and is ignored.
        if (socketBean == null) return
        if (socketBean.isMsg) {
            // Only command "40010" is handled; replies with any other command are dropped.
            when (socketBean.msgCmd()) {
                "40010" -> {
                    // The full generic type is captured here because erasure would otherwise leave
                    // Gson unable to build the data field as an OrderRiderBean.
                    val typeToken = object : TypeToken<SocketBaseBean<OrderRiderBean>>() {}.type
                    var bean: OrderRiderBean? = null
                    try {
                        bean =
                            GsonUtil.stringToObject<SocketBaseBean<OrderRiderBean>>(socketBean.msg, typeToken).data as OrderRiderBean?
                    } catch (e: Exception) {
                        // On a parse failure the error is logged, bean stays null, and
                        // updateRiderLocation is still called with null.
                        LogUtil.e(e)
                    }
                    updateRiderLocation(bean)
                }
            }
        }
    }

    private fun showNoPermission(noPermissions: List<String>) {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

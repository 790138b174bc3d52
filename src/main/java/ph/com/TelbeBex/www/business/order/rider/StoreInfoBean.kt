package ph.com.TelbeBex.www.business.order.rider

/**
 * 门店位置
 */
class StoreInfoBean : LatLngBean()

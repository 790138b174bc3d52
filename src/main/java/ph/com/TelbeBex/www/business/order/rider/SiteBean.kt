package ph.com.TelbeBex.www.business.order.rider

/**
 * 骑手位置
 */
class SiteBean : LatLngBean()

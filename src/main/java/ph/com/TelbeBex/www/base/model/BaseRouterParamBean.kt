package ph.com.TelbeBex.www.base.model

/**
 * 带路由参数的数据
 */
open class BaseRouterParamBean {
    /** 路由参数 */
    var params: Map<String, String>? = null
}

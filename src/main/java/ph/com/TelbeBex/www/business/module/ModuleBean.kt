package ph.com.TelbeBex.www.business.module

import ph.com.TelbeBex.www.business.main.home.model.HomeModuleBean

/**
 * 运营模块(特惠专区、限时抢购、拼团购)信息和商品列表
 */
class ModuleBean : HomeModuleBean() {
    // 模块样式(背景图、背景色)
    var styleInfo: StyleInfoBean? = null
}

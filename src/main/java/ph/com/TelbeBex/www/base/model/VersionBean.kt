package ph.com.TelbeBex.www.base.model

/**
 * 版本更新信息
 */
class VersionBean {
    /** 版本号 */
    var version: String? = null

    /** 更新类型 0:无更新 10、20:提示更新 */
    var updateType: Int = 0

    /** 安装包下载地址 */
    var fileUrl: String? = null

    /** 更新内容 */
    var upInfo: String? = null
}

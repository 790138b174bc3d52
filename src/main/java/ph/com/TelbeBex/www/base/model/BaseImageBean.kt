/*
 * Plain holder for an image URL with width and height, both 0 when absent.
 */
package ph.com.TelbeBex.www.base.model

/**
 * 图片信息
 */
class BaseImageBean {
    var imgUrl: String? = null
    var width: Int = 0
    var height: Int = 0
}

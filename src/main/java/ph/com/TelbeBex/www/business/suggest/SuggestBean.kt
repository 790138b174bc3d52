/*
 * Holds one submitted feedback entry: its id, text content and creation timestamp.
 */
package ph.com.TelbeBex.www.business.suggest

/**
 * 反馈记录
 */
class SuggestBean {
    var id: Long = 0

    // 反馈内容
    var content: String? = null

    var gmtCreate: Long = 0
}

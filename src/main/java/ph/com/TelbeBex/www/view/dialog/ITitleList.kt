package ph.com.TelbeBex.www.view.dialog

/**
 * 标题列表对话框的列表项
 */
interface ITitleList<T> {

    /** 显示的标题 */
    val titleText: String?

    /** 是否为同一项 */
    fun itemSame(item: T): Boolean

    /** 内容是否相同 */
    fun contentSame(item: T): Boolean
}

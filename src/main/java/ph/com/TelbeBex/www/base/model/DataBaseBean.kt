/*
 * Base for entities with an id plus names and titles in three language variants. getName and
 * getTitle pass the matching trio to getLan, which asks StringUtil for the current-language text.
 */
package ph.com.TelbeBex.www.base.model

import ph.com.TelbeBex.www.utils.StringUtil

/**
 * 业务数据基类：id、多语言名称和标题
 */
open class DataBaseBean : IBasePrice {
    var id: Long = 0

    var nameZh: String? = null
    var nameEn: String? = null
    var nameVe: String? = null

    var titleZh: String? = null
    var titleEn: String? = null
    var titleVe: String? = null

    /** 当前语言的名称 */
    fun getName(): String = getLan(nameZh, nameEn, nameVe)

    /** 当前语言的标题 */
    fun getTitle(): String = getLan(titleZh, titleEn, titleVe)

    /**
     * 按当前语言取文字，为空时返回空字符串
     */
    fun getLan(zh: String?, en: String?, ve: String?, viNullUseZh: Boolean = true): String =
        StringUtil.getLanText(zh, en, ve, viNullUseZh) ?: ""
}

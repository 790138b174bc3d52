/*
 * City entry for title-list dialogs: shown by name, matched by id when diffing, and treated as
 * unchanged while the name is equal.
 */
package ph.com.TelbeBex.www.base.model

import android.text.TextUtils
import ph.com.TelbeBex.www.view.dialog.ITitleList

/**
 * 城市
 */
class CityBean : ITitleList<CityBean> {
    var id: Long = 0
    var name: String? = null

    override val titleText: String?
        get() = name

    override fun itemSame(item: CityBean): Boolean = id == item.id

    override fun contentSame(item: CityBean): Boolean = TextUtils.equals(name, item.name)
}

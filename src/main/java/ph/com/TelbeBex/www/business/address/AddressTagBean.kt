/*
 * Supplies cached lists of address tags (other, company, home), each with a display name looked up
 * from string resources. Both lists hold the same three tag types. They differ in background and
 * colour resources: one is for showing tags in the address list, the other for choosing a tag
 * while adding or editing an address. Each list is built on first request and then reused, so
 * onChange must be called after a language switch to reload every cached tag's name.
 */
package ph.com.TelbeBex.www.business.address

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ph.com.TelbeBex.www.FreshContext
import ph.com.TelbeBex.www.R

/**
 * 地址标签 10:家 20:公司 30:其他
 * 列表顺序: [0]其他 [1]公司 [2]家
 */
class AddressTagBean(
    var tagType: Int = 0,
    @StringRes var nameRes: Int = 0,
    @DrawableRes var bgRes: Int = 0,
    @ColorRes var colorRes: Int = 0
) {
    // 当前语言的名称
    var name: String? = null

    init {
        // The name is resolved once, at construction; later language changes reach it only through
        // onChange.
        updateName()
    }

    private fun updateName() {
        // A nameRes of 0 means no string resource, which leaves name null instead of calling
        // getString.
        name = if (nameRes == 0) null else FreshContext.getContext().getString(nameRes)
    }

    companion object {
        const val TypeHome = 10
        const val TypeCompany = 20
        const val TypeOther = 30

        private var itemTags: List<AddressTagBean>? = null
        private var addTags: List<AddressTagBean>? = null

        private fun buildTags(@DrawableRes bgRes: Int, @ColorRes colorRes: Int) = listOf(
            AddressTagBean(TypeOther, R.string.address_tag_other, bgRes, colorRes),
            AddressTagBean(TypeCompany, R.string.address_tag_company, bgRes, colorRes),
            AddressTagBean(TypeHome, R.string.address_tag_home, bgRes, colorRes)
        )

        /**
         * 地址列表中展示的标签
         */
        @JvmStatic
        fun itemTag(): List<AddressTagBean> {
            if (itemTags == null) {
                itemTags = buildTags(R.drawable.bg_stroke1_ff3333_circle, R.color.color_ff3333)
            }
            return itemTags!!
        }

        /**
         * 添加/编辑地址时可选的标签
         */
        @JvmStatic
        fun addTag(): List<AddressTagBean> {
            if (addTags == null) {
                addTags = buildTags(R.drawable.bg_stroke1_e5e5e5_circle, R.color.color_666666)
            }
            return addTags!!
        }

        /**
         * 语言切换后更新标签名称
         */
        @JvmStatic
        fun onChange() {
            itemTags?.forEach { it.updateName() }
            addTags?.forEach { it.updateName() }
        }
    }
}

/*
 * Describes one share target and supplies the fixed list the share dialog shows, with one entry
 * and icon per supported platform.
 */
package ph.com.TelbeBex.www.business.share

import ph.com.TelbeBex.www.R

class ShareItem() {

    var title: String? = null
    var type = 0
    var platform: String? = null
    var resId = 0

    /**
     * Only this constructor sets type 1, which the dialog requires before it starts a share.
     */
    constructor(platform: String, resId: Int) : this() {
        this.type = 1
        this.platform = platform
        this.resId = resId
    }

    companion object {

        val shareData: List<ShareItem>
            get() {
                // PLATFORMS and icons are parallel arrays: index idx of each forms one item, so
                // both must keep the same length and order, which is also the display order. Each
                // access builds a new list.
                val PLATFORMS = arrayOf(
                    SharePlatform.WechatMini,
                    SharePlatform.Wechat,
                    SharePlatform.WechatCircle,
                    SharePlatform.Facebook,
                    SharePlatform.Telegram
                )
                val icons = intArrayOf(
                    R.drawable.ic_share_wechat_mini,
                    R.drawable.ic_share_wechat,
                    R.drawable.ic_share_wechat_circle,
                    R.drawable.ic_share_facebook,
                    R.drawable.ic_share_telegram
                )
                val items: MutableList<ShareItem> = ArrayList()
                for (idx in PLATFORMS.indices) {
                    items.add(ShareItem(PLATFORMS[idx], icons[idx]))
                }
                return items
            }
    }
}

/*
 * Carries the content of one share (texts, links, image source and logo resources) and passes it
 * between components as a Parcelable. The companion builds the variants the app shares: app
 * download, income image, pending payment, delivery tracking and goods. Most of them pair the
 * configured download link with a mini-program path from miniUrl, which may carry the user's
 * invite code and a goods id.
 */
package ph.com.TelbeBex.www.business.share

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.goods.GoodsDetailBean
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class ShareInfo(
    var title: String? = null, var desc: String? = null,
    var url: String? = null, var miniUrl: String? = null, var imageUrl: String? = null,
    var imageFilePath:String? = null, var defaultLogo: Int = 0, var miniLogo: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order read back in Creator.createFromParcel;
     * reordering one side shifts every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(url)
        dest.writeString(miniUrl)
        dest.writeString(imageUrl)
        dest.writeString(imageFilePath)
        dest.writeInt(defaultLogo)
        dest.writeInt(miniLogo)
    }

    class Creator : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(source: Parcel): ShareInfo {
            // Kotlin evaluates arguments left to right, so each read fills the constructor
            // parameter written at the same position.
            return ShareInfo(
                source.readString(), source.readString(),
                source.readString(), source.readString(),
                source.readString(), source.readString(),
                source.readInt(), source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 获取下载地址
         */
        val downloadUrl: String
            get() {
                val bean = GlobalUtil.instance.appInfoBean
                var url: String? = bean?.configMap?.get("app_download_link")
                // A missing map, a missing key and an empty value all fall back to the built-in
                // link, so the !! below cannot fail.
                if (TextUtils.isEmpty(url)) {
                    url = "https://mall.shop.example/h5/appdownload/"
                }
                return url!!
            }

        /**
         * app分享
         */
        fun appShareInfo(): ShareInfo {
            return ShareInfo("东方果园，好吃不贵！", "邀请朋友一起上果园",
                downloadUrl, miniUrl())
        }

        /**
         * 分享收益图片
         */
        fun shareIncome(imageFilePath: String? = null): ShareInfo {
            return ShareInfo("东方果园，好吃不贵！", "邀请朋友一起上果园",
                downloadUrl, miniUrl(), null,
                imageFilePath, R.drawable.ic_share_income
            )
        }

        /**
         * 分享微信支付
         */
        fun shareWechatPay(money: Float, url: String?): ShareInfo {
            // A zero amount gives the generic pending text; otherwise the amount is formatted by
            // StringUtil. The completion prompt is appended in both cases.
            var tsg = if (money == 0f) "您的订单待支付" else "您本单的金额是P" + StringUtil.getDecimalString(money)
            tsg += ",请点击完成支付"
            return ShareInfo(tsg, "邀请朋友一起上果园",
                url)
        }

        /**
         * 分享物流信息
         */
        fun shareExpressInfo(): ShareInfo {
            // The fixed path fills the miniUrl slot and the express logo fills defaultLogo;
            // miniLogo stays 0.
            return ShareInfo("东方速运，快捷专业！", "邀请朋友一起来使用", downloadUrl, "/pages/home/index?pushType=80", null,
                null, R.drawable.ic_share_mini_logo_express)
        }

        /**
         * 分享商品信息
         */
        fun goodsShareInfo(title: String?, goods: GoodsDetailBean): ShareInfo {
            return ShareInfo(title, "邀请朋友一起上果园", downloadUrl, miniUrl(goods.id), goods.imgUrl)
        }

        /**
         * 根据邀请码获取分享链接
         */
        private fun miniUrl(goodsId: Long = 0): String {
            val url = StringBuilder("/pages/home/index")
            val params = ArrayList<String>()
            val bean: UserBean? = UserUtil.getInstance().bean
            // The invite code is added only for a logged-in user whose onTeam is 1 and whose code
            // is not empty.
            if (bean != null && bean.onTeam.toInt() == 1 && !TextUtils.isEmpty(bean.inviteCode)) {
                params.add("inviteCode=" + bean.inviteCode)
            }
            if (goodsId > 0) {
                params.add("type=2")
                params.add("data=$goodsId")
            }
            // With inviteCode AB12 and goodsId 7 this yields
            // /pages/home/index?inviteCode=AB12&type=2&data=7; with neither, the bare path is
            // returned.
            if (!params.isEmpty()) {
                url.append("?")
                url.append(TextUtils.join("&", params))
            }
            return url.toString()
        }

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareInfo> = ShareInfo.Creator()
    }
}

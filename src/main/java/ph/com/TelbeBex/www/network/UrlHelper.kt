/*
 * Supplies the shop's server, socket and WeChat API base addresses, each read from a JVM system
 * property with a fixed fallback, and builds web content for the app: a host check for the shop's
 * own domain, a phone-width HTML wrapper for rich text, and a group share link. The socket address
 * is derived from the base address, so changing fresh.server.url also moves the socket address
 * unless fresh.socket.url is set.
 */
package ph.com.TelbeBex.www.network

import android.net.Uri
import ph.com.TelbeBex.www.business.order.OrderListBean

/**
 * 服务器地址与网页内容
 */
object UrlHelper {

    /**
     * 商城服务器地址：取设置 fresh.server.url，默认为本机
     */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("fresh.server.url") ?: "http://localhost:8080/"

    /**
     * 长连接地址：取设置 fresh.socket.url，默认为商城服务器的 app/ws/app
     */
    @JvmStatic
    fun getSocketUrl(): String = System.getProperty("fresh.socket.url") ?: (getBaseUrl().replaceFirst("http", "ws") + "app/ws/app")

    /**
     * 微信开放平台接口地址：取设置 fresh.wechat.url
     */
    @JvmStatic
    fun getWeChatUrl(): String = System.getProperty("fresh.wechat.url") ?: "https://api.weixin.qq.com/"

    /**
     * 是否为商城自己的网页(shop.example 及其子域名)：只有这些网页才带上登录 token，才能从外部链接打开
     */
    @JvmStatic
    fun isShopUrl(url: String?): Boolean {
        // A null url, or a string Uri.parse finds no host in, returns false; lowercasing lets
        // "Mall.Shop.Example" match.
        val host = Uri.parse(url ?: return false).host?.lowercase() ?: return false
        // The leading dot in the suffix keeps a host such as "notshop.example" out while
        // "mall.shop.example" passes.
        return host == "shop.example" || host.endsWith(".shop.example")
    }

    /**
     * 把富文本内容包装成适配手机屏幕的网页
     */
    @JvmStatic
    fun getHtmlData(content: String?): String {
        // A null content gives a page with an empty body; the viewport meta and the img rule keep
        // wide images inside the screen width.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>" +
                "</head><body>" + (content ?: "") + "</body></html>"
    }

    /**
     * 拼团分享链接：打开后进入拼团下单(itemType=121)，见 NavigatorUtil.getGroupClip
     */
    @JvmStatic
    fun orderGroupShare(bean: OrderListBean?): String {
        // When the bean is null the link carries teamId=0.
        return "https://share.shop.example/#/?itemType=121&teamId=${bean?.teamId ?: 0}"
    }
}

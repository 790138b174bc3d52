/*
 * Holds one HTML document returned by the server, plus the type codes used to choose which
 * document to request.
 */
package ph.com.TelbeBex.www.business.webview

import ph.com.TelbeBex.www.base.model.DataBaseBean

class HtmlDataBean : DataBaseBean() {

    var itemType = 0

    /**
     * May be null; it is passed unchanged to UrlHelper.getHtmlData.
     */
    var content: String? = null

    var gmtCreate = 0L

    companion object {

        const val TypeAboutUs = 10 //关于我们
        const val TypePrivacy = 20  //隐私政策
        const val TypeUserProtocol = 21    // 用户协议
        const val TypeExchange = 30   // 售后换货说明
        const val TypeExpress = 40    //物流配送

    }
}

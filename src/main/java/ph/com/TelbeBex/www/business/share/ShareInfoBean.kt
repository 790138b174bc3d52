/*
 * Plain mutable holder that groups share texts, link and image with a ShareItem and a ShareInfo.
 */
package ph.com.TelbeBex.www.business.share

class ShareInfoBean {
    var title: String? = null
    var shareInfo: String? = null
    var shareLink: String? = null
    var shareImage: String? = null
    var shareItem: ShareItem? = null
    var shareBean: ShareInfo? = null
}

/*
 * Lists the allowed platform keys. Through StringDef, it marks which String values a caller may
 * pass wherever this annotation is applied.
 */
package ph.com.TelbeBex.www.business.share

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@StringDef(
    SharePlatform.WechatMini,
    SharePlatform.Wechat,
    SharePlatform.WechatCircle,
    SharePlatform.Facebook,
    SharePlatform.Telegram,
    SharePlatform.UnKnown
)
/**
 * SOURCE retention limits the check to lint and compile time; nothing of it is kept in the built
 * classes.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class SharePlatform {
    companion object {
        const val WechatMini = "wechat_mini"
        const val Wechat = "wechat"
        const val WechatCircle = "wechat_circle"
        const val Facebook = "facebook"
        const val Telegram = "telegram"
        const val UnKnown = "UnKnown"
    }
}

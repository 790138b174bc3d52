package ph.com.TelbeBex.www.business.upload

import android.text.TextUtils

/**
 * 上传图片结果
 */
open class UploadImageResultBean {
    // 图片id(上传图片id接口)
    var imgId: String? = null

    // 图片地址(上传图片地址接口)
    var imgUrl: String? = null

    /**
     * 没有上传结果(上传失败)
     */
    fun isEmpty(): Boolean = TextUtils.isEmpty(imgId) && TextUtils.isEmpty(imgUrl)
}

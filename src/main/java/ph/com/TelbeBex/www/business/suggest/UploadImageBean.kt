/*
 * List item model: type is TypeUpload for image tiles (set by the Uri constructor) or TypeChoose
 * for the add tile, and a null result keeps an item loading.
 */
package ph.com.TelbeBex.www.business.suggest

import android.net.Uri
import java.io.File
import ph.com.TelbeBex.www.business.upload.UploadImageResultBean

class UploadImageBean() : UploadImageResultBean() {
    companion object {
        const val TypeUpload = 1
        const val TypeChoose = 2
    }

    var uri: Uri? = null
    var type: Int = 0
    var compress: File? = null
    var result: UploadImageResultBean? = null

    constructor(uri: Uri? = null) : this() {
        this.uri = uri
        type = TypeUpload
    }


}

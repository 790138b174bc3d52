/*
 * Wraps the API service's two multipart image-upload calls in the inherited buildBaseBean helper.
 * Each call casts the result to a BaseBean of a nullable UploadImageResultBean.
 */
package ph.com.TelbeBex.www.business.upload

import okhttp3.MultipartBody

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository

class UploadRepo : BaseRepository() {
    suspend fun uploadImageId(body: MultipartBody.Part): BaseBean<UploadImageResultBean?> {
        return buildBaseBean { apiService.uploadImageId(body) } as BaseBean<UploadImageResultBean?>
    }

    suspend fun uploadImageUrl(body: MultipartBody.Part): BaseBean<UploadImageResultBean?> {
        return buildBaseBean { apiService.uploadImageUrl(body) } as BaseBean<UploadImageResultBean?>
    }
}

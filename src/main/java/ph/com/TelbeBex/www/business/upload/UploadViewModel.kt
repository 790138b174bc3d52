/*
 * Turns an image given as a File, an InputStream or a Uri into a JPEG request body. Every variant
 * then goes through upload, which wraps the body as a multipart part and sends it to one of two
 * repository endpoints, chosen by uploadId. Each body is wrapped in UploadRequestBody together
 * with whatever getProgress returns.
 */
package ph.com.TelbeBex.www.business.upload

import android.content.ContentResolver
import android.net.Uri

import androidx.core.util.Consumer
import androidx.core.util.Pair

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseViewModel

open class UploadViewModel : BaseViewModel() {
    private val repo = UploadRepo()

    suspend fun uploadFile(
        file: File,
        uploadId: Boolean = false
    ): BaseBean<UploadImageResultBean?> {
        val body =
            RequestBody.create(MediaType.get("image/jpeg"), file)
        return upload(body, uploadId)
    }

    suspend fun uploadStream(
        input: InputStream,
        uploadId: Boolean = false
    ): BaseBean<UploadImageResultBean?> {
        val body =
            InputStreamRequestBody(
                MediaType.get("image/jpeg"), input
            )
        return upload(body, uploadId)
    }

    @Throws(FileNotFoundException::class)
    suspend fun uploadStream(
        contentResolver: ContentResolver,
        uri: Uri,
        uploadId: Boolean = false
    ): BaseBean<UploadImageResultBean?> {
        // Uris with the file scheme are read straight from their path, and a null path throws
        // there. Any other scheme is opened through the ContentResolver, which throws
        // FileNotFoundException when it cannot open the Uri.
        val body: RequestBody = if ("file" == uri.scheme) {
            RequestBody.create(MediaType.get("image/jpeg"), File(uri.path!!))
        } else {
            InputStreamRequestBody(
                MediaType.get("image/jpeg"),
                contentResolver.openInputStream(uri)
            )
        }
        return upload(body, uploadId)
    }

    suspend fun upload(
        body: RequestBody,
        uploadId: Boolean = false
    ): BaseBean<UploadImageResultBean?> {
        // The form field name is always "file" and the filename always "file.jpeg", whatever the
        // source or the real image format.
        val part = MultipartBody.Part.createFormData(
            "file",
            "file.jpeg",
            UploadRequestBody(body, getProgress())
        )
        // True sends the part to uploadImageId; the default false sends it to uploadImageUrl.
        return if (uploadId) {
            repo.uploadImageId(part)
        } else {
            repo.uploadImageUrl(part)
        }
    }

    /**
     * Returns null here, so every UploadRequestBody is built with no progress consumer.
     */
    fun getProgress(): Consumer<Pair<Int, Int>>? {
        return null
    }

}

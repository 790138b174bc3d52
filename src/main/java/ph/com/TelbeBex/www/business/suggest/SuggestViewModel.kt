/*
 * Turns a picked image Uri into an uploaded image, and submits the text together with the image
 * ids. compressAndUpload runs on the IO dispatcher. It copies the Uri's content into a cache file,
 * compresses that into a second cache file and deletes the first. It then posts (uri, compressed
 * file) to compressLiveData and calls uploadImage, which posts (uri, upload result) to
 * uploadLiveData. Every pair carries the Uri so observers can match each result to its list item,
 * and submitSuggest hands text and ids to the repository, which reports into submitLiveData.
 */
package ph.com.TelbeBex.www.business.suggest

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.upload.UploadImageResultBean
import ph.com.TelbeBex.www.business.upload.UploadViewModel
import ph.com.TelbeBex.www.utils.file.FileUtil
import ph.com.TelbeBex.www.utils.image.CompressUtil

class SuggestViewModel : UploadViewModel() {
    private val repo = SuggestRepo()
    val submitLiveData = StateLiveData<Any>()
    val compressLiveData = StateLiveData<Pair<Uri, File>>()
    val uploadLiveData = StateLiveData<Pair<Uri, UploadImageResultBean>>()

    fun submitSuggest(content: String, imageIds: Array<String>?) {
        viewModelScope.launch {
            repo.suggestSubmit(content, imageIds!!, submitLiveData)
        }
    }

    fun compressAndUpload(resolver: ContentResolver, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ret = BaseBean.buildSuccess<Pair<Uri, File>>()
                val pngFile = FileUtil.createCacheFile()

                FileUtil.copyFile(
                    resolver.openInputStream(uri),
                    FileOutputStream(pngFile)
                )
                val compress = FileUtil.createCacheFile()
                CompressUtil.compress(
                    pngFile,
                    compress,
                    CompressUtil.CompressSize.cSize
                )
                FileUtil.deleteDir(pngFile)
                ret.data = Pair(uri, compress)
                compressLiveData.postValue(ret)

                // uploadImage launches its own coroutine, so upload errors are caught there, not
                // by the catch below.
                uploadImage(uri, compress)
            } catch (e: Exception) {
                // A copy or compress failure is still posted as a built success carrying an empty
                // result bean, so the item for this Uri gets a non-null result and leaves its
                // loading state.
                val ret = BaseBean.buildSuccess<Pair<Uri, UploadImageResultBean>>()
                ret.data = Pair(uri, UploadImageResultBean())
                uploadLiveData.postValue(ret)
            }
        }
    }


    fun uploadImage(uri: Uri, file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            val ret = BaseBean.buildSuccess<Pair<Uri, UploadImageResultBean>>()
            try {
                val uploadImage = uploadFile(file, true)
                if (uploadImage.isSuccess() && uploadImage.data != null) {
                    ret.data = Pair(uri, uploadImage.data!!)
                } else {
                    ret.data = Pair(uri, UploadImageResultBean())
                }
            } catch (e: Exception) {
                ret.data = Pair(uri, UploadImageResultBean())
            }
            uploadLiveData.postValue(ret)
        }
    }

}

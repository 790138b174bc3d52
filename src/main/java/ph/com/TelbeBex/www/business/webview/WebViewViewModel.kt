/*
 * Turns a content Uri picked by the user into a compressed cache file on the IO dispatcher. It
 * publishes the outcome as a state-wrapped value through a live data that the activity observes.
 * Success carries the compressed file. Any exception during copy or compression becomes an error
 * state holding the exception built by BaseRepository.
 */
package ph.com.TelbeBex.www.business.webview

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.utils.file.FileUtil
import ph.com.TelbeBex.www.utils.image.CompressUtil

class WebViewViewModel : BaseViewModel() {
    private val compressLiveData = StateLiveData<File>()
    fun getCompressLiveData(): StateLiveData<File> {
        return compressLiveData
    }

    fun compress(resolver: ContentResolver, choose: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result starts as success; the catch block switches it to an error.
            val data = BaseBean.buildSuccess<File>()
            try {
                // Copy the chosen content into a cache file, then compress it into a second one
                val original = FileUtil.createCacheFile()
                FileUtil.copyFile(resolver.openInputStream(choose), FileOutputStream(original))

                val compressed = FileUtil.createCacheFile()
                CompressUtil.compress(original, compressed, CompressUtil.CompressSize.cSize)
                // Only the compressed copy is kept as the result.
                FileUtil.deleteDir(original)
                data.data = compressed
            } catch (e: Exception) {
                data.dataState = DataState.STATE_ERROR
                data.error = BaseRepository.buildException(e)
            }
            // postValue is used because this runs on an IO thread, not the main thread.
            compressLiveData.postValue(data)
        }
    }
}

/*
 * ViewModel that runs its image work in viewModelScope, so each coroutine it launches is cancelled
 * when the ViewModel is cleared. downloadImage asks Glide for a bitmap through submit(), which
 * returns a future target, and wraps the request in a try that catches any Exception.
 */
package ph.com.TelbeBex.www.business.download

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.request.BaseViewModel

class DownloadViewModel : BaseViewModel() {

    fun downloadImage(context: Context, url: String) {
        viewModelScope.launch {
            try {
                var bitmap = GlideApp
                    .with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
            } catch (e: Exception) {

            }
        }
    }

    fun download(url:String, file:File) {
        viewModelScope.launch {

        }
    }
}

/*
 * Launches logout, nickname edits and avatar uploads from viewModelScope and forwards each to
 * UserRepo with its own StateLiveData for observers. The avatar path first wraps a content Uri as
 * a JPEG multipart part.
 */
package ph.com.TelbeBex.www.business.user

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.upload.InputStreamRequestBody
import ph.com.TelbeBex.www.business.upload.UploadViewModel

open class UserViewModel: UploadViewModel() {

    val repo = UserRepo()

    val logoutLiveData = StateLiveData<Any>()
    fun logout() {
        viewModelScope.launch {
            repo.logout(logoutLiveData)
        }
    }

    val editNickLiveData = StateLiveData<Any>()
    fun editNick(nickname: String) {
        viewModelScope.launch {
            repo.editNick(nickname, editNickLiveData)
        }
    }

    val editAvatarLiveData = StateLiveData<Any>()
    fun updateAvatar(contentResolver: ContentResolver, uri: Uri) {
        // Runs on Dispatchers.IO because opening the content stream is blocking I/O.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The part is labeled image/jpeg and named file.jpeg under field "file", whatever
                // the Uri's real type.
                val mediaType = MediaType.get("image/jpeg")
                // openInputStream can return null; the !! below then throws, and the catch reports
                // it as an error.
                val inputStream = contentResolver.openInputStream(uri)
                //创建RequestBody
                val reqFile = InputStreamRequestBody(mediaType, inputStream!!)
                //包装完整的请求体
                val body = MultipartBody.Part.createFormData("file", "file.jpeg", reqFile)
                repo.editAvatar(body, editAvatarLiveData)
            } catch (e: Exception) {
                // Any failure is posted as a bean whose dataState is set to STATE_ERROR and
                // carries the built exception; postValue is used because this runs off the main
                // thread.
                val bean = BaseBean.buildSuccess<Any>()
                bean.dataState = DataState.STATE_ERROR
                bean.error = BaseRepository.buildException(e)
                editAvatarLiveData.postValue(bean)
            }
        }
    }
}

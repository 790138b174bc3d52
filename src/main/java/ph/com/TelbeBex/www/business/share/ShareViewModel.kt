/*
 * Prepares share data for the UI through two LiveData outputs. getWxShareByte loads an image on
 * the IO dispatcher, from imageUrl via Glide or, failing that, by decoding imageFilePath, and
 * posts the bytes BitmapUtil builds. getShareInfoBean fetches share info for a type and posts a
 * ShareInfoBean holding the given item and, on success, a ShareInfo built from the share link.
 */
package ph.com.TelbeBex.www.business.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.image.BitmapUtil

class ShareViewModel : BaseViewModel() {

    private val repo = ShareRepo()

    val byteLiveData = MutableLiveData<ByteArray>()

    fun getWxShareByte(context: Context, shareInfo: ShareInfo, platform: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            if (!TextUtils.isEmpty(shareInfo.imageUrl)) {
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs on
                    // Dispatchers.IO; a failed load is logged and leaves bitmap null.
                    bitmap = GlideApp.with(context).asBitmap().load(shareInfo.imageUrl).submit().get()
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
            if (bitmap == null && shareInfo.imageFilePath != null) {
                try {
                    bitmap = BitmapFactory.decodeFile(shareInfo.imageFilePath)
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
            // bitmap can still be null here when both sources are absent or fail, and it is passed
            // on as is.
            val byteArray = BitmapUtil.shareWechatByte(bitmap, shareInfo, platform, context)
            byteLiveData.postValue(byteArray)
        }
    }

    val shareInfoLiveData: StateLiveData<ShareInfoBean> = StateLiveData()

    fun getShareInfoBean(shareItem: ShareItem, type: Int) {
        viewModelScope.launch {
            // The bean starts as a success; on failure only the response's error is copied in, and
            // the item is still posted as data.
            val returnBean = BaseBean.buildSuccess<ShareInfoBean>()
            val shareInfoBean = ShareInfoBean()
            shareInfoBean.shareItem = shareItem
            val shareInfo = repo.getShareInfo(type)
            if (shareInfo.isSuccess && shareInfo.data != null) {
                val data = shareInfo.data
                if (data != null) {
                    shareInfoBean.shareBean = ShareInfo(
                        url = data.shareLink
                    )
                }
            } else {
                returnBean.error = shareInfo.error
            }
            returnBean.data = shareInfoBean
            shareInfoLiveData.postValue(returnBean)

        }
    }
}

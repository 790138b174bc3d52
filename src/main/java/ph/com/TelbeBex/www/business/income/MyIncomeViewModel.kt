/*
 * Serves the income screen's data through paged flows and state live data. The screen gets a paged
 * income list, income info loaded after a QR image, cash-out, a share link, and saving of the QR
 * image as a PNG. getIncomeInfo decodes the QR payload into bytes, posts them to downloadLiveData
 * and only then asks the repository for income info. Those bytes are what saveQrCode expects back.
 * Failures are posted as error beans on the matching live data and are not thrown.
 */
package ph.com.TelbeBex.www.business.income

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.LogUtil
import ph.com.TelbeBex.www.utils.file.FileUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class MyIncomeViewModel : BaseViewModel() {

    internal val repo = MyIncomeRepo()

    fun getIncomeList(): Flow<PagingData<MyIncomeBean>> {
        // cachedIn keeps loaded pages for the lifetime of viewModelScope, so collectors of the
        // returned flow share them. Each call builds a new cached flow.
        return repo.getIncomeList().cachedIn(viewModelScope)
    }

    val infoLiveData: CartStateLiveData<MyIncomeInfo> = CartStateLiveData<MyIncomeInfo>()

    fun getIncomeInfo() {
        viewModelScope.launch {
            val bean = BaseRepository.buildBaseBean { repo.apiService.incomeQrImg() }
            val beanInfo = BaseBean.buildSuccess<MyIncomeInfo>()
            // If the request fails or returns no data, beanInfo is filled from the response by
            // copyMsg and posted. No download bean is posted in this case.
            if (bean.isSuccess() && bean.data != null) {
                val s = bean.data!!
                // The QR image arrives as a data URI; the Base64 payload follows the comma
                if (s.contains(",")) {
                    // Takes the text between the first and second comma. For example,
                    // "data:image/png;base64,AAAA" yields "AAAA".
                    val b = Base64.decode(s.split(",")[1], Base64.DEFAULT)
                    val download = BaseBean.buildSuccess<ByteArray>()
                    download.data = b
                    downloadLiveData.postValue(download)
                    // Info is requested only after the decoded QR bytes have been posted.
                    repo.getIncomeInfo(infoLiveData)
                } else {
                    beanInfo.copyMsg(bean)
                    infoLiveData.postValue(beanInfo)
                }
            } else {
                beanInfo.copyMsg(bean)
                infoLiveData.postValue(beanInfo)
            }
        }
    }

    val cashLiveData: CartStateLiveData<Any> = CartStateLiveData<Any>()

    fun incomeCashOut() {
        viewModelScope.launch {
            // The repository posts the cash-out result into cashLiveData.
            repo.incomeCashOut(cashLiveData)
        }
    }

    val downloadLiveData: CartStateLiveData<ByteArray> = CartStateLiveData<ByteArray>()
    val saveLiveData: CartStateLiveData<Boolean> = CartStateLiveData<Boolean>()
    fun saveQrCode(byteArray: ByteArray?) {
        // Runs on the IO dispatcher because decoding and file writing block, so results go out
        // with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val bean = BaseBean.buildSuccess<Boolean>()
            var fos: FileOutputStream? = null
            try {
                if (byteArray != null) {
                    // decodeByteArray returns null for undecodable bytes. The compress call then
                    // throws, and the catch below posts that as an error.
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

                    val file = File(qrcodePath())
                    file.parentFile?.mkdir()


                    fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    saveLiveData.postValue(bean)
                } else {
                    bean.error = CustomException.unKnowError()
                    bean.dataState = DataState.STATE_ERROR
                    saveLiveData.postValue(bean)
                }
            } catch (e: Exception) {
                bean.error = BaseRepository.buildException(e)
                bean.dataState = DataState.STATE_ERROR
                saveLiveData.postValue(bean)
            } finally {
                try {
                    // Close failures are only logged, so they never replace the result already
                    // posted.
                    fos?.close()
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
        }
    }

    private var filePath: String? = null
    fun qrcodePath(): String {
        // The path is built once per ViewModel and reused. No separator sits between the user id
        // and the file name, so user 42 gives "<filesDir>/42agent_qrcode.png".
        if (filePath == null) {
            filePath = (FileUtil.getFilesDir().absolutePath
                    .toString()
                    + File.separator
                    + UserUtil.getInstance().userId()
                    + "agent_qrcode.png")
        }
        return filePath!!
    }

    val shareLinkLiveData = StateLiveData<String>()
    fun getShareLink() {
        viewModelScope.launch {
            repo.getShareLink(shareLinkLiveData)
        }
    }
}

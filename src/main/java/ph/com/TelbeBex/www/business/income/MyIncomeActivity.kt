/*
 * Runs the income screen, which shows the cash amount and team count from one request, a paged
 * list of income records, and actions to cash out, copy a share link, show a QR code and share it.
 * The QR image bytes arrive through downloadLiveData and are kept in qrCode, which both the QR
 * dialog and the share flow read. reloadData drives loading and is called from onResume when
 * loadState allows, from pull-to-refresh, and when an IncomeCashOut event arrives. Sharing takes
 * two steps: saveQrCode writes the image first, and only its success callback opens the share
 * dialog, which then shares the path held by the view model.
 */
package ph.com.TelbeBex.www.business.income

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collectLatest
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.share.ShareDialog
import ph.com.TelbeBex.www.business.share.ShareInfo
import ph.com.TelbeBex.www.business.share.ShareUtil
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityMyIncomeBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.file.SaveImageUtil

/**
 * 我的收益：收益、下线人数、收益记录，推广二维码和分享链接
 */
class MyIncomeActivity : BaseActivity<ActivityMyIncomeBinding>() {

    private val mAdapter by lazy { MyIncomeAdapter() }
    private val mViewModel: MyIncomeViewModel by viewModels()

    /**
     * Last income info received. It is null until the first load delivers data, and the cash-out
     * click does nothing while it is null.
     */
    private var info: MyIncomeInfo? = null

    /**
     * 推广二维码图片
     */
    private var qrCode: ByteArray? = null

    /**
     * Built lazily from the current qrCode bytes. It is reset to null when new bytes arrive, so
     * the next show rebuilds it with them.
     */
    private var qrCodeDialog: MyIncomeQrCodeDialog? = null
    /**
     * Built on first use and reused for every later share tap.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * lateinit: assigned in onInit and read only later, through the share dialog's launcher
     * listener.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>

    /**
     * 保存二维码到相册
     */
    private lateinit var saveUtil: SaveImageUtil

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyIncomeBinding {
        return ActivityMyIncomeBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Ends the loading indicator that the share dialog's listener turned on before sharing.
        shareLauncher = ShareUtil.shareRegister(this) {
            hideLoading()
        }
        // Runs after the QR bitmap save finishes. It ends the loading that the QR dialog's submit
        // listener started, then toasts success or failure.
        saveUtil = SaveImageUtil(this) { success ->
            hideLoading()
            if (success) toast(R.string.home_dialog_follow_wechat_download_success)
            else toast(R.string.string_save_failed)
        }
        // The amount and its title both lead to the cash-out screen.
        setClick(binding.income, binding.incomeTitle, binding.bottomCopy, binding.bottomQrCode, binding.bottomShare)
        listenerObserver()
        binding.recyclerView.adapter = mAdapter
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // 提现
            R.id.income, R.id.incomeTitle -> {
                // Returns early until info has loaded, so the cash screen is never opened without
                // an amount.
                val data = info ?: return
                val intent = Intent(this, MyIncomeCashActivity::class.java)
                // MyIncomeCashActivity reads this key with getFloatExtra, which falls back to 0 if
                // the key is absent or holds another type.
                intent.putExtra("extra_data", data.cashMoney)
                startActivity(intent)
            }
            // 复制推广链接
            R.id.bottomCopy -> {
                // The loading indicator is hidden in shareLinkLiveData's onFinish.
                showLoading()
                mViewModel.getShareLink()
            }
            R.id.bottomQrCode -> showQrCodeDialog()
            // 分享前先把二维码保存为文件
            R.id.bottomShare -> {
                showLoading()
                // The loading indicator is hidden in saveLiveData's callbacks. On success they
                // open the share dialog.
                mViewModel.saveQrCode(qrCode)
            }
        }
    }

    private fun listenerObserver() {
        // MyIncomeCashActivity posts IncomeCashOut after a successful cash-out. Reloading here
        // refreshes both the amount and the record list.
        LiveEventBus.get(UserEvent::class.java).observe(this) {
            if (it.tag == UserEvent.IncomeCashOut) {
                reloadData()
            }
        }
        mViewModel.downloadLiveData.observe(this, object : StateObserver<ByteArray>() {
            override fun onDataChange(data: ByteArray) {
                qrCode = data
                // Drops the dialog built from the old bytes, so showQrCodeDialog builds a new one
                // showing these.
                qrCodeDialog = null
            }
        })
        mViewModel.infoLiveData.observe(this, object : StateObserver<MyIncomeInfo>() {
            override fun onDataChange(data: MyIncomeInfo) {
                setInfo(data)
                loadState().loadSuccess()
            }

            override fun onDataEmpty() {
                // An empty info response is treated as a parse error, so the screen shows its
                // error state instead of blank values.
                onError(CustomException.parseError())
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
            }

            override fun onFinish() {
                // Clears the spinner that reloadData turned on.
                binding.refreshLayout.isRefreshing = false
            }
        })
        mViewModel.shareLinkLiveData.observe(this, object : StateObserver<String>() {
            override fun onDataChange(data: String) {
                CopyUtil.copyToClip(this@MyIncomeActivity, data)
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
            }

            override fun onFinish() {
                hideLoading()
            }
        })
        mViewModel.saveLiveData.observe(this, object : StateObserver<Boolean>() {
            // Handles the response wrapper rather than the payload, so the Boolean result is never
            // inspected before the share dialog opens.
            override fun onBaseDataChange(bean: BaseBean<Boolean>) {
                hideLoading()
                showShareDialog()
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(R.string.string_save_failed)
            }
        })
        // Only errors in the refresh stage are toasted. Errors while appending further pages
        // produce no toast here.
        mAdapter.addLoadStateListener {
            val refresh = it.refresh
            if (refresh is LoadState.Error) {
                toast(BaseRepository.buildException(refresh.error).displayMessage)
            }
        }
        // Collection runs only while the activity is resumed. collectLatest cancels submitting the
        // previous PagingData when a newer one arrives.
        lifecycleScope.launchWhenResumed {
            mViewModel.getIncomeList().collectLatest {
                mAdapter.submitData(it)
            }
        }
        binding.refreshLayout.setOnRefreshListener { reloadData() }
    }

    private fun setInfo(data: MyIncomeInfo) {
        // Cached for the cash-out click. The amount is formatted by StringUtil and placed into the
        // money_prefix string.
        info = data
        binding.income.text = getString(R.string.money_prefix, StringUtil.getDecimalString(data.cashMoney))
        binding.downLine.text = data.teamNum.toString()
    }

    /**
     * 显示推广二维码
     */
    private fun showQrCodeDialog() {
        // Does nothing until the QR bytes have been downloaded.
        val bytes = qrCode ?: return
        if (qrCodeDialog == null) {
            qrCodeDialog = MyIncomeQrCodeDialog.Builder(this)
                .setData(bytes)
                .setSubmitListener {
                    showLoading()
                    // Decodes the same bytes the dialog displays and saves them as
                    // agentQrCode.png. saveUtil's callback hides the loading and reports the
                    // result.
                    saveUtil.saveBitmap("agentQrCode.png", BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                }
                .build()
        }
        ContextUtil.safeShowDialog(qrCodeDialog, this)
    }

    /**
     * 分享推广二维码
     */
    private fun showShareDialog() {
        if (shareDialog == null) {
            shareDialog = ShareDialog.Builder(this)
                .setListener {
                    showLoading()
                    // Shares the file path the view model keeps from the last saveQrCode. The
                    // launcher callback set in onInit hides the loading afterwards.
                    ShareInfo.shareIncome(mViewModel.qrcodePath())
                }
                .setLauncherListener { shareLauncher }
                .build()
        }
        ContextUtil.safeShowDialog(shareDialog, this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only when loadState permits, so coming back to the screen does not
        // always refetch.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // infoLiveData's onFinish turns the spinner off again.
        binding.refreshLayout.isRefreshing = true
        loadState().startLoad()
        // The info request and the list refresh run independently. Info outcomes go to
        // infoLiveData, and list errors go to the adapter's load state listener.
        mViewModel.getIncomeInfo()
        mAdapter.refresh()
    }
}

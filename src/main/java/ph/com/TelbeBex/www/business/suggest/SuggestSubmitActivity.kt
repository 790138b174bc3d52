/*
 * Lets the user type a suggestion, attach images and send both. A picked image reaches afterSelect
 * through selectUtil, which adds a row to uploadAdapter and asks the view model to compress and
 * upload it. The compress and upload LiveData then update that row, keyed by its Uri. Submitting
 * sends the trimmed text with uploadAdapter.getImageIds() and disables the button until an error
 * re-enables it. On success it shows SuggestSuccessDialog, whose button finishes the activity.
 */
package ph.com.TelbeBex.www.business.suggest

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.upload.UploadImageResultBean
import ph.com.TelbeBex.www.business.user.DialogChooseImage
import ph.com.TelbeBex.www.databinding.ActivitySuggestSubmitBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.image.PictureSelectUtil
import java.io.File

class SuggestSubmitActivity : BaseActivity<ActivitySuggestSubmitBinding>() {

    private val viewModel: SuggestViewModel by viewModels()
    private lateinit var selectUtil: PictureSelectUtil
    private val uploadAdapter by lazy { UploadImageAdapter(lifecycle) }

    /**
     * Built on the first showChooseImage call and reused for every later one.
     */
    private var chooseImage: DialogChooseImage? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivitySuggestSubmitBinding {
        return ActivitySuggestSubmitBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Assigned first because it is lateinit and onSaveInstanceState, onRestoreInstanceState
        // and onDestroy all read it; reading it unassigned would throw.
        selectUtil = PictureSelectUtil(false, this) {
            afterSelect(it)
        }
        super.onInit(savedInstanceState)

        binding.upload.adapter = uploadAdapter

        setClick(binding.submit)
        listenerObserver()
    }

    private fun listenerObserver() {
        uploadAdapter.setOnItemChildClickListener { _, view, p ->
            when (view.id) {
                R.id.choose -> {
                    showChooseImage()
                }
                R.id.delete -> {
                    uploadAdapter.delete(p)
                }
                // Retry for a failed row. Rows with no bean or no Uri are ignored. If the row
                // already holds a compressed file, only the upload is repeated; otherwise
                // compression runs again as well.
                R.id.error -> {
                    val bean = uploadAdapter.peek(p)
                    val uri = bean?.uri
                    if (bean == null || uri == null) return@setOnItemChildClickListener
                    uploadAdapter.reUpload(p)
                    val compress = bean.compress
                    if (compress != null) {
                        viewModel.uploadImage(uri, compress)
                    } else {
                        viewModel.compressAndUpload(contentResolver, uri)
                    }
                }
            }
        }

        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Counts the raw length, whitespace included, even though submit trims; null text
            // shows 0.
            override fun afterTextChanged(s: Editable?) {
                val l = s?.length ?: 0
                binding.editSum.setText(getString(R.string.string_word_count, l))
            }

        })

        viewModel.uploadLiveData.observe(this, object : StateObserver<Pair<Uri, UploadImageResultBean>>() {
            override fun onDataChange(data: Pair<Uri, UploadImageResultBean>) {
                // Keyed by the source Uri, the same value afterSelect passed to addItem, so the
                // result reaches the row it belongs to.
                uploadAdapter.update(data.first, data.second)
            }
        })

        viewModel.compressLiveData.observe(this, object : StateObserver<Pair<Uri, File>>() {
            override fun onDataChange(data: Pair<Uri, File>) {
                // Stores the compressed file on the row so that a retry from the error view can
                // skip compression.
                uploadAdapter.updateCompress(data.first, data.second)
            }
        })

        viewModel.submitLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                showSuccessDialog()
            }

            // Re-enables the button that onViewClick disabled so the user can send again; after a
            // success it stays disabled.
            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                binding.submit.isEnabled = true
            }

            // Pairs with showLoading in onViewClick.
            override fun onFinish() {
                hideLoading()
            }
        })
    }

    private fun showSuccessDialog() {
        val dialog = SuggestSuccessDialog.Builder(this).setSubmitListener {
            finish()
        }.build()
        ContextUtil.safeShowDialog(dialog, this)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.submit -> {
                val text = binding.edit.text
                if (text == null) {
                    toast(R.string.suggest_edit_no_data)
                    return
                }
                // Whitespace-only input such as "   " trims to empty and gets the same toast as
                // null text.
                val trim = text.trim().toString()
                if (TextUtils.isEmpty(trim)) {
                    toast(R.string.suggest_edit_no_data)
                    return
                }
                showLoading()
                // Disabled while the request is pending so that a second tap cannot send it again.
                binding.submit.isEnabled = false
                viewModel.submitSuggest(trim, uploadAdapter.getImageIds())
            }
        }
    }

    private fun showChooseImage() {
        if (chooseImage == null) {
            chooseImage = DialogChooseImage.Builder(this)
                .setTitleRes_2(R.string.suggest_choose_image)
                .setListener_2 {
                    // true takes a new photo, false picks an existing image from local storage.
                    if (it) {
                        selectUtil.startTakePhoto()
                    } else {
                        selectUtil.startChooseLocal()
                    }
                }
                .build()
        }
        ContextUtil.safeShowDialog(chooseImage!!, this)
    }

    /**
     * 图片选择完毕
     */
    private fun afterSelect(uri: Uri) {
        // The row is added before compression starts, so the later compress and upload results can
        // find it by this Uri.
        uploadAdapter.addItem(uri)
        viewModel.compressAndUpload(contentResolver, uri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets selectUtil keep its own state across activity recreation; onRestoreInstanceState
        // hands that state back to it.
        selectUtil.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectUtil.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases selectUtil before the base class tears down.
        selectUtil.destroy()
        super.onDestroy()
    }
}

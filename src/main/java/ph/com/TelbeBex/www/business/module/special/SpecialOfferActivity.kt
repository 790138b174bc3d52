/*
 * Shows a special-offer page for the module id passed in the launching intent. Data flows from
 * reloadData into ModuleViewModel.getModuleBean, and back through infoLiveData, whose observer
 * shows either a header image or styled text headings and fills the goods adapter. reloadData runs
 * on resume when loadState allows it and on pull-to-refresh. The refresh spinner is switched on
 * before each request and off in the observer's onFinish. Sharing uses a launcher registered in
 * onInit and a dialog built on the first right click.
 */
package ph.com.TelbeBex.www.business.module.special

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.module.ModuleAdapter
import ph.com.TelbeBex.www.business.module.ModuleBean
import ph.com.TelbeBex.www.business.module.ModuleViewModel
import ph.com.TelbeBex.www.business.share.ShareDialog
import ph.com.TelbeBex.www.business.share.ShareInfo
import ph.com.TelbeBex.www.business.share.ShareUtil
import ph.com.TelbeBex.www.databinding.ActivityModuleSpecialOfferBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class SpecialOfferActivity : BaseActivity<ActivityModuleSpecialOfferBinding>() {

    /**
     * Read from "extra_id" in onInit, falling back to 0 when the extra is absent, and sent with
     * every reloadData request.
     */
    private var id = 0L
    /**
     * Built on the first rightClick and reused for later clicks.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * Assigned in onInit; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>
    private val moduleAdapter by lazy { ModuleAdapter() }
    private val mViewModel: ModuleViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater) =
        ActivityModuleSpecialOfferBinding.inflate(inflater)

    /**
     * The launcher listener returns the field at call time rather than capturing a value when the
     * dialog is built.
     */
    override fun rightClick() {
        if (shareDialog == null) {
            shareDialog = ShareDialog.Builder(this)
                .setListener { showLoading();ShareInfo.appShareInfo() }
                .setLauncherListener { shareLauncher }
                .build()
        }
        ContextUtil.safeShowDialog(shareDialog, this)
    }

    @SuppressLint("SetTextI18n")
    override fun onInit(savedInstanceState: Bundle?) {
        // Hides the loading indicator that the share dialog's listener showed; the lambda's value
        // is whether the result string equals "ShareSuccess".
        shareLauncher = ShareUtil.shareRegister(this) { result ->
            hideLoading()
            result.result == "ShareSuccess"
        }
        id = intent.getLongExtra("extra_id", 0)
        // The title is two strings; the span covers the whole second string (0 to its length), so
        // only that part takes the colour.
        this.binding.title.text = SpannableStringBuilder(getString(R.string.module_special_offer_title1))
            .append(SpannableString(getString(R.string.module_special_offer_title2)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@SpecialOfferActivity, R.color.color_095f96)),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        // Only the middle of the three tip strings is coloured; the third is appended as plain
        // text.
        this.binding.tips.text = SpannableStringBuilder(getString(R.string.module_special_offer_tips1))
            .append(SpannableString(getString(R.string.module_special_offer_tips2)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@SpecialOfferActivity, R.color.color_0a83d2)),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            .append(getString(R.string.module_special_offer_tips3))
        listenerObserver()
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        })
        // peek can return null for a position; such clicks are ignored, and only the addCart child
        // view triggers an action.
        moduleAdapter.setOnItemChildClickListener { _, view, position ->
            val goodsBean = moduleAdapter.peek(position)
            if (goodsBean != null) {
                if (view.id == R.id.addCart) {
                    mViewModel.addCart(view, goodsBean)
                }
            }
        }
        moduleAdapter.setOnItemClickListener { _, _, position ->
            val goodsBean = moduleAdapter.peek(position)
            // Inside run, this.id is the goods bean's id, not the activity's module id field.
            goodsBean?.run { NavigatorUtil.openGoodsDetail(this@SpecialOfferActivity, this.id) }
        }
        binding.recyclerView.adapter = moduleAdapter
    }

    private fun listenerObserver() {
        // Only changes toastResultMsg to return true; all other handling is inherited from
        // StateObserver.
        mViewModel.addCartLiveData.observe(this, object : StateObserver<Any>() {
            override fun toastResultMsg() = true
        })
        mViewModel.infoLiveData.observe(this, object : StateObserver<ModuleBean>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onBaseDataChange(bean: BaseBean<ModuleBean>) {
                super.onBaseDataChange(bean)
                // showImage becomes true only when bgImgUrl is non-empty, and it decides whether
                // the text headings appear; the image view is made visible in every case.
                var showImage = false
                binding.image.visibility = View.VISIBLE
                bean.data?.styleInfo?.run {
                    if (!TextUtils.isEmpty(bgImgUrl)) {
                        showImage = true
                        // The ratio is set only when both sizes are positive, e.g. 750 and 300
                        // give "750:300"; reassigning layoutParams makes the view apply the new
                        // ratio.
                        if (imgWidth > 0 && imgHeight > 0) {
                            binding.image.apply {
                                (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    dimensionRatio = "$imgWidth:$imgHeight"
                                }.run {
                                    layoutParams = this
                                }
                            }
                        }
                        GlideUtil.loadHorizontalImage(
                            GlideApp.with(binding.image),
                            bgImgUrl,
                            binding.image
                        )
                        // An unparsable colour makes parseColor throw, runCatching turns that into
                        // null, and the background then stays unchanged; the colour is applied
                        // only when an image URL exists.
                        bgColor?.run { runCatching { Color.parseColor(buildBgColor()) }.getOrNull()?.let { color -> binding.root.setBackgroundColor(color) } }
                    }
                }
                if (!showImage) {
                    ViewUtil.show(binding.title, binding.subTitle, binding.tips)
                }
                val goodsList = bean.data?.goodsList
                // Null data and an empty list both lead to the empty view, yet loadSuccess is
                // still called below.
                if (goodsList.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    moduleAdapter.setData(lifecycle, goodsList)
                }
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
                // Pull-to-refresh stays off after a failure until reloadData turns it back on.
                binding.refreshLayout.isEnabled = false
            }

            override fun onFinish() {
                // Stops the spinner that reloadData started.
                binding.refreshLayout.isRefreshing = false
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // The canLoad check keeps every resume from triggering a new request.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Re-enables refreshing, which onError may have disabled, and shows the spinner before the
        // request starts.
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = true
        mViewModel.getModuleBean(id)
    }
}

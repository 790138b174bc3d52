/*
 * Shows one flash-sale module, identified by the extra_id intent extra. onInit sets up the header,
 * observers, click handling and refresh gating. reloadData starts the spinner and asks
 * ModuleViewModel for the module. The info observer applies the module's style, fills the adapter
 * or shows the empty state, and records success or failure in loadState. onResume reloads only
 * when loadState allows it, so the first load and later reloads happen there.
 */
package ph.com.TelbeBex.www.business.module.flash

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.module.ModuleAdapter
import ph.com.TelbeBex.www.business.module.ModuleBean
import ph.com.TelbeBex.www.business.module.ModuleViewModel
import ph.com.TelbeBex.www.databinding.ActivityModuleFlashSaleBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 限时抢购
 */
class FlashSaleActivity : BaseActivity<ActivityModuleFlashSaleBinding>() {

    /**
     * Stays 0 when the intent has no extra_id, and that value is still sent in the request.
     */
    private var id = 0L
    /**
     * Created on first access in onInit and kept for the activity's lifetime.
     */
    private val moduleAdapter by lazy { ModuleAdapter() }
    private val mViewModel: ModuleViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater) =
        ActivityModuleFlashSaleBinding.inflate(inflater)

    override fun initTopActionBar() {
        super.initTopActionBar()
        // The title is chosen from the two language-specific extras by StringUtil.getLanText.
        setActionBarTitle(
            StringUtil.getLanText(intent.getStringExtra("extra_title_zh"), intent.getStringExtra("extra_title_en"))
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        id = intent.getLongExtra("extra_id", 0)
        binding.title.setText(R.string.home_module_flash_sale)
        // The hot-goods block is always hidden on this screen.
        binding.hotLayout.visibility = View.GONE
        listenerObserver()
        // 只有顶部完全展开时才能下拉刷新
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        })
        moduleAdapter.setOnItemChildClickListener { _, view, position ->
            val goodsBean = moduleAdapter.peek(position)
            // Only the add-cart child view reacts, and only when peek finds an item at that
            // position.
            if (goodsBean != null && view.id == R.id.addCart) {
                mViewModel.addCart(view, goodsBean)
            }
        }
        moduleAdapter.setOnItemClickListener { _, _, position ->
            moduleAdapter.peek(position)?.let { NavigatorUtil.openGoodsDetail(this, it.id) }
        }
        binding.recyclerView.adapter = moduleAdapter
    }

    private fun listenerObserver() {
        // Add-to-cart results are shown as toasts.
        mViewModel.addCartLiveData.observe(this, object : StateObserver<Any>() {
            override fun toastResultMsg() = true
        })
        mViewModel.infoLiveData.observe(this, object : StateObserver<ModuleBean>() {
            override fun onBaseDataChange(bean: BaseBean<ModuleBean>) {
                super.onBaseDataChange(bean)
                var showImage = false
                // The image view is shown for every response, even one without a background image
                // URL.
                binding.image.visibility = View.VISIBLE
                bean.data?.styleInfo?.run {
                    if (!TextUtils.isEmpty(bgImgUrl)) {
                        showImage = true
                        // The image keeps the server's aspect ratio. For example, 750 by 300 gives
                        // the ratio "750:300". Missing or zero sizes keep the layout's own ratio.
                        if (imgWidth > 0 && imgHeight > 0) {
                            val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = "$imgWidth:$imgHeight"
                            binding.image.layoutParams = params
                        }
                        GlideUtil.loadHorizontalImage(GlideApp.with(binding.image), bgImgUrl, binding.image)
                        // The background colour is only applied when an image URL is present. A
                        // string that fails to parse is caught and leaves the background
                        // unchanged.
                        bgColor?.run { runCatching { Color.parseColor(buildBgColor()) }.getOrNull()?.let { color -> binding.root.setBackgroundColor(color) } }
                    }
                }
                // Without a background image, the text title is shown instead.
                if (!showImage) {
                    ViewUtil.show(binding.title)
                }
                val goodsList = bean.data?.goodsList
                // An empty goods list shows the empty state, but the load still counts as a
                // success.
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
                // Pull-to-refresh is turned off after an error. Retrying from the state view calls
                // reloadData, which turns it back on.
                binding.refreshLayout.isEnabled = false
            }

            override fun onFinish() {
                // Runs after both success and error, so the spinner always stops.
                binding.refreshLayout.isRefreshing = false
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is where loading starts, on every resume that loadState allows, rather than in
        // onInit.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        // super hides any error view first. Then refresh is re-enabled, because an earlier error
        // may have disabled it.
        super.reloadData()
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = true
        mViewModel.getModuleBean(id)
    }
}

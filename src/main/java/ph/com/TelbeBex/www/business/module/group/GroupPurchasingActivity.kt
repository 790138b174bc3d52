/*
 * Shows a group-buying module screen: it reads a module id from the intent, asks ModuleViewModel
 * for that module through getGroupModuleBean, and renders the returned header style and goods
 * list. onInit builds the colored title and tip text, wires list clicks (join a group through
 * GroupSubmitUtil, or open goods detail) and registers the observers. Loads go through reloadData,
 * called from onResume when loadState allows and from pull-to-refresh. The info observer fills the
 * adapter or shows the empty view, then marks the load as succeeded or failed.
 */
package ph.com.TelbeBex.www.business.module.group

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.goods.GroupSubmitUtil
import ph.com.TelbeBex.www.business.module.ModuleBean
import ph.com.TelbeBex.www.business.module.ModuleViewModel
import ph.com.TelbeBex.www.databinding.ActivityModuleGroupPurchasingBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 拼团购
 */
class GroupPurchasingActivity : BaseActivity<ActivityModuleGroupPurchasingBinding>() {

    private lateinit var groupSubmitUtil: GroupSubmitUtil
    /**
     * Taken from the "extra_id" extra; it stays 0 when the extra is absent, and that 0 is still
     * passed to every load.
     */
    private var id = 0L
    private val moduleAdapter by lazy { GroupPurchasingAdapter() }
    private val mViewModel by viewModels<ModuleViewModel>()

    override fun createViewBinding(inflater: LayoutInflater): ActivityModuleGroupPurchasingBinding {
        return ActivityModuleGroupPurchasingBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        id = intent.getLongExtra("extra_id", 0)
        setClick(binding.image)
        // The title is the first string followed by the second string, colored color_095f96 over
        // its whole length; the tips below follow the same pattern and add an uncolored third
        // string.
        val stringBuilder = SpannableStringBuilder(getString(R.string.module_special_offer_title1))
        val spannableString = SpannableString(getString(R.string.module_special_offer_title2))
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_095f96)),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append(spannableString)
        binding.title.text = stringBuilder
        val stringBuilder2 = SpannableStringBuilder(getString(R.string.module_special_offer_tips1))
        val tipsString = SpannableString(getString(R.string.module_special_offer_tips2))
        tipsString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0a83d2)),
            0,
            tipsString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder2.append(tipsString)
        stringBuilder2.append(getString(R.string.module_special_offer_tips3))
        binding.tips.text = stringBuilder2
        groupSubmitUtil = GroupSubmitUtil(this)
        // Must run after groupSubmitUtil is assigned, because listenerObserver calls its
        // initObserver.
        listenerObserver()
        // verticalOffset is 0 only while the app bar is fully expanded and negative as it
        // collapses, so pull-to-refresh works only at the top.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        }
        moduleAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.peek(position)
            // Only the addGroup child view reacts, and it passes the item's pinId to groupCheckGo.
            if (null != item && view.id == R.id.addGroup) {
                groupSubmitUtil.groupCheckGo(item.pinId)
            }
        }
        moduleAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val item = baseQuickAdapter.peek(position) ?: return@setOnItemClickListener
            NavigatorUtil.openGoodsDetail(this, item.id)
        }
        binding.recyclerView.adapter = moduleAdapter
    }

    override fun onViewClick(view: View) {
        when(view.id) {
            R.id.image -> NavigatorUtil.openGroupHall(this)
        }
    }

    private fun listenerObserver() {
        groupSubmitUtil.initObserver()

        // Add-to-cart results only show their message as a toast.
        mViewModel.addCartLiveData.observe(this, object : StateObserver<Any>() {
            override fun toastResultMsg(): Boolean {
                return true
            }
        })

        mViewModel.infoLiveData.observe(this, object : StateObserver<ModuleBean>() {
            override fun onBaseDataChange(data: BaseBean<ModuleBean>) {
                super.onBaseDataChange(data)
                binding.image.visibility = View.VISIBLE
                // hasBg is true only when styleInfo exists and bgImgUrl is non-empty; a null
                // styleInfo falls through to false.
                val hasBg = data.data?.styleInfo?.let {
                    if (!TextUtils.isEmpty(it.bgImgUrl)) {
                        // For example, imgWidth 750 and imgHeight 300 give the ratio "750:300", so
                        // the height follows the width; a zero or negative size keeps the layout's
                        // own ratio.
                        if (it.imgWidth > 0 && it.imgHeight > 0) {
                            val imageLayoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
                            imageLayoutParams.dimensionRatio = "${it.imgWidth}:${it.imgHeight}"
                            binding.image.layoutParams = imageLayoutParams
                        }
                        GlideUtil.loadHorizontalImage(GlideApp.with(binding.image), it.bgImgUrl, binding.image)
                        if (null != it.bgColor) {
                            // Color.parseColor throws on a malformed string; runCatching turns
                            // that into null, so the background is left unchanged.
                            runCatching { Color.parseColor(it.buildBgColor()) }.getOrNull()?.let { color ->
                                binding.root.setBackgroundColor(color)
                            }
                        }
                        true
                    } else {
                        false
                    }
                } ?: false
                // The text header is shown only when there is no background image.
                if (!hasBg) {
                    ViewUtil.show(binding.title, binding.subTitle, binding.tips)
                }
                // Plain let, not ?.let, so a null goodsList still reaches isNullOrEmpty and shows
                // the empty view.
                data.data?.goodsList.let {
                    if (it.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        moduleAdapter.setData(lifecycle, it)
                    }
                }
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
                // Refresh stays disabled after an error until reloadData enables it again.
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
        // Resumes reload only when loadState permits it.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Re-enabled because onError disables it; the spinner stays on until onFinish.
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = true
        mViewModel.getGroupModuleBean(id)
    }
}

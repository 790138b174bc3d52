/*
 * Shows a second-level category page. The intent's category id is passed to
 * CategoryViewModel.getCategory, and the returned CategoryBean sets the header image, background
 * colour, title and goods list. reloadData starts the refresh spinner and the request. The
 * categoryLiveData observer fills the screen, reports success, empty or failure to loadState, and
 * clears the spinner in onFinish. onResume reloads whenever loadState().canLoad() is true, and the
 * addLiveData observer toasts the add-cart result.
 */
package ph.com.TelbeBex.www.business.category.second

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.category.CategoryBean
import ph.com.TelbeBex.www.business.category.CategoryMainAdapter
import ph.com.TelbeBex.www.business.category.CategoryViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.databinding.ActivityCategorySecondBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class CategorySecondActivity : BaseActivity<ActivityCategorySecondBinding>() {

    private val mAdapter by lazy {
        CategoryMainAdapter()
    }
    private var id = 0L

    private val viewModel by viewModels<CategoryViewModel>()

    override fun createViewBinding(inflater: LayoutInflater): ActivityCategorySecondBinding {
        return ActivityCategorySecondBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The id is 0 when the "extra_id" extra is missing, and that 0 is still sent to
        // getCategory.
        id = intent.getLongExtra("extra_id", 0)
        initListener()
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0. Any
        // collapse gives a negative offset and disables it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.peek(position)?.let {
                NavigatorUtil.openGoodsDetail(this, it.id)
            }
        }
        // Only the addCart child view reacts, and clicks on any other child are ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mAdapter.peek(position)?.let {
                if (view.id == R.id.addCart) {
                    viewModel.addCart(view, it as GoodsItemBean)
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    private fun initListener() {
        viewModel.categoryLiveData.observe(this, object : StateObserver<CategoryBean>() {
            override fun onDataChange(data: CategoryBean) {
                setData(data)
                loadState().loadSuccess()
            }

            override fun onDataEmpty() {
                showEmpty()
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
            }

            override fun onFinish() {
                binding.refreshLayout.isRefreshing = false
            }
        })
        viewModel.addLiveData.observe(this, object : StateObserver<Any>() {

            override fun toastResultMsg(): Boolean = true
        })
    }

    private fun setData(data: CategoryBean) {
        // This flag becomes true only when a style background image URL exists. Otherwise the
        // plain title and subtitle are shown.
        var hasModuleInfo = false
        binding.image.visibility = View.VISIBLE
        data.moduleInfo?.let {
            if (!it.getTitle().isNullOrEmpty()) {
                setActionBarTitle(it.getTitle())
            }
            val styleInfoBean = it.styleInfo
            if (styleInfoBean != null && !styleInfoBean.bgImgUrl.isNullOrEmpty()) {
                hasModuleInfo = true
                // Keeps the image at the given aspect ratio, so 750 by 300 becomes "750:300". A
                // zero or negative size leaves the existing ratio in place.
                if (styleInfoBean.imgWidth > 0 && styleInfoBean.imgHeight > 0) {
                    binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio = "${styleInfoBean.imgWidth}:${styleInfoBean.imgHeight}"
                    }
                }
                GlideUtil.loadHorizontalImage(GlideApp.with(binding.image), styleInfoBean.bgImgUrl, binding.image)
                styleInfoBean.bgColor?.let {
                    // The colour string comes from buildBgColor(). If Color.parseColor throws,
                    // runCatching turns the error into null and the current background stays.
                    runCatching { Color.parseColor(styleInfoBean.buildBgColor()) }.getOrNull()?.let { color ->
                        binding.root.setBackgroundColor(color)
                    }
                }
            }
        }
        if (!hasModuleInfo) {
            ViewUtil.show(binding.title, binding.subTitle)
        }
        val list = data.goodsList
        // A null or empty goods list shows the empty state, although onDataChange still reports
        // load success afterwards.
        if (list.isNullOrEmpty()) {
            showEmpty()
        } else {
            mAdapter.setData(lifecycle, list)
        }
    }

    override fun onResume() {
        super.onResume()
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Every reload shows the spinner, including the one from onResume, and the observer's
        // onFinish clears it.
        binding.refreshLayout.isRefreshing = true
        viewModel.getCategory(id)
    }
}

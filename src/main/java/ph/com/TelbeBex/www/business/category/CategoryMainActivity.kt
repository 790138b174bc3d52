/*
 * Abstract category screen that shows one ViewPager2 page per category, with a matching tab strip
 * above it. In onInit the id comes from the intent, the observer on the view model is registered,
 * and the pager is given spacing. On each onResume where the load state allows it, reloadData
 * shows loading and asks the view model for the category. The observer then passes the result to
 * initTab. initTab sets the action bar title, the header image and background, builds the
 * fragments, and binds the tabs to them. Subclasses supply getType and imageRes, and may override
 * showNum, which every fragment receives.
 */
package ph.com.TelbeBex.www.business.category

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.math.max

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.adapter.BaseTabAdapter
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivityCategoryMainBinding
import ph.com.TelbeBex.www.databinding.TabItemCategoryBinding
import ph.com.TelbeBex.www.listener.SimpleTabSelected
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 分类页面ui+viewPager+Fragment式，做成抽象类
 */
abstract class CategoryMainActivity : BaseActivity<ActivityCategoryMainBinding>() {
    /**
     * The view model is scoped to this activity; its categoryLiveData is observed in initListener
     * and filled by getCategory in reloadData.
     */
    private val viewModel by viewModels<CategoryViewModel>()

    /**
     * The id comes from the "extra_id" intent extra, or 0 when it is absent, and is sent with
     * every reload.
     */
    protected var id: Long = 0

    /**
     * This adapter holds one CategoryMainFragment per category and gets its data only in initTab.
     */
    protected val tabAdapter by lazy { BaseTabAdapter<CategoryMainFragment>(this) }

    abstract fun getType(): Int

    abstract fun imageRes(): Int

    /**
     * 是否展示数量
     */
    open fun showNum(): Boolean = false

    override fun createViewBinding(inflater: LayoutInflater) =
        ActivityCategoryMainBinding.inflate(inflater)

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        id = intent.getLongExtra("extra_id", 0)
        initListener()
        // The transformer puts a 10dp gap between pages.
        binding.viewPager.setPageTransformer(MarginPageTransformer(DisplayUtil.dp2px(10f)))
        (binding.viewPager.getChildAt(0) as RecyclerView).apply {
            // Child 0 of a ViewPager2 is its internal RecyclerView. Padding it, with clipToPadding
            // turned off on the next lines, lets pages draw into the padded edges instead of being
            // clipped.
            val padding = DisplayUtil.dp2px(10f)
            setPadding(padding, padding, padding, padding)
            clipToPadding = false
        }
    }

    open fun initListener() {
        // Empty and error results show their own views, and onFinish hides the loading indicator
        // that reloadData shows.
        viewModel.categoryLiveData.observe(this, object : StateObserver<CategoryBean>() {
            override fun onDataChange(data: CategoryBean) {
                initTab(data)
                // The load state set here is the one that onResume checks through canLoad before
                // reloading.
                loadState().loadSuccess()
            }

            override fun onDataEmpty() {
                showEmpty()
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                // A failed load is recorded, so the next onResume decides from this state whether
                // to retry.
                loadState().loadFailed()
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    /**
     * 填充tab
     */
    protected fun initTab(data: CategoryBean) {
        binding.apply {
            coordinatorLayout.isVisible = true
            image.isVisible = true
            // This flag becomes true only when a background image URL is present; otherwise the
            // plain title and subtitle views are shown below.
            var visibility = false
            data.moduleInfo?.apply {
                (this as DataBaseBean).apply {
                    // The module title replaces the action bar title only when it is not empty.
                    if (!TextUtils.isEmpty(this.getTitle())) {
                        setActionBarTitle(this.getTitle())
                    }
                }
                styleInfo?.apply {
                    if (!TextUtils.isEmpty(bgImgUrl)) {
                        // The ratio is set only when both sizes are positive. For example, 750 by
                        // 300 gives "750:300", so the height follows the width; otherwise the
                        // layout's own ratio is kept.
                        if (this.imgWidth > 0 && this.imgHeight > 0) {
                            image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                this.dimensionRatio = "${imgWidth}:${imgHeight}"
                            }
                        }
                        GlideUtil.loadHorizontalImage(
                            GlideApp.with(binding.image),
                            bgImgUrl, binding.image
                        )
                        if (this.bgColor != null) {
                            // Color.parseColor throws on a malformed string; runCatching turns
                            // that into null, and the background is left unchanged.
                            runCatching { Color.parseColor(buildBgColor()) }.getOrNull()?.let { color ->
                                binding.root.setBackgroundColor(color)
                            }
                        }
                        visibility = true
                    }
                }
            }
            if (!visibility) {
                ViewUtil.show(title, subTitle)
            }
            // When cateList is null, no pages or tabs are created.
            data.cateList?.also { list ->
                val fragmentList = list.map { info ->
                    CategoryMainFragment.getInstance(
                        info.id, showNum()
                    )
                }.toMutableList<CategoryMainFragment>()
                tabAdapter.setData(fragmentList)
                // This keeps every page alive, but never below 1, because ViewPager2 rejects 0.
                // For example, 5 categories give 4, and 1 category gives 1 instead of 0.
                binding.viewPager.offscreenPageLimit = max(fragmentList.size - 1, 1)
                binding.viewPager.adapter = tabAdapter

                // Selected tabs get red 14sp text and a visible icon, and unselected tabs get dark
                // 12sp text and a hidden icon. The views are looked up in the custom view that
                // OrderTabConfig inflates, and a missing view is skipped.
                binding.tabLayout.addOnTabSelectedListener(object : SimpleTabSelected() {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        tab.view.findViewById<TextView>(R.id.title)?.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@CategoryMainActivity,
                                    R.color.color_ff3333
                                )
                            )
                        }
                        tab.view.findViewById<TextView>(R.id.title)?.apply {
                            textSize = 14f
                        }
                        tab.view.findViewById<View>(R.id.icon)?.apply {
                            isVisible = true
                        }
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.view.findViewById<TextView>(R.id.title)?.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@CategoryMainActivity,
                                    R.color.color_333333
                                )
                            )
                        }
                        tab.view.findViewById<TextView>(R.id.title)?.apply {
                            textSize = 12f
                        }
                        tab.view.findViewById<View>(R.id.icon)?.apply {
                            isVisible = false
                        }
                    }
                })

                // The tab at each position is built from the same list as the fragments, so tab
                // and page indexes match. The false argument turns off automatic refresh of tabs
                // when the adapter changes, and the true argument enables smooth scrolling.
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager, false,
                    true, OrderTabConfig(list)
                ).attach()
            }
        }
    }

    /**
     * The result does not come back here; it arrives through the observer registered in
     * initListener.
     */
    override fun reloadData() {
        super.reloadData()
        showLoading()
        viewModel.getCategory(id)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen fetches the data again only when the load state permits it.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    /**
     * Each tab gets an inflated custom view whose title is the name at the same index in the
     * category list. It is inflated with attachToParent false because the tab attaches the
     * customView itself.
     */
    private class OrderTabConfig(val data: List<CategoryInfoBean>) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            TabItemCategoryBinding.inflate(
                LayoutInflater.from(tab.view.context),
                tab.parent as ViewGroup, false
            ).apply {
                tab.customView = root
                title.text = data[position].getName()
            }
        }
    }
}

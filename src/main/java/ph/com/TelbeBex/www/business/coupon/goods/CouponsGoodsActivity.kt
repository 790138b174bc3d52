/*
 * Lists the goods a coupon applies to, with a styled header image and pull-to-refresh. The coupon
 * id comes from the launching intent. Goods load through reloadData, which onResume calls when
 * loadState allows it and which pull-to-refresh also calls. Results arrive through
 * CouponViewModel's goods LiveData and end up in the adapter. Item clicks open goods detail, and
 * the add and remove child buttons go through CategoryViewModel, whose results are only toasted.
 */
package ph.com.TelbeBex.www.business.coupon.goods

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.category.CategoryItemBean
import ph.com.TelbeBex.www.business.category.CategoryMainAdapter
import ph.com.TelbeBex.www.business.category.CategoryViewModel
import ph.com.TelbeBex.www.business.coupon.CouponViewModel
import ph.com.TelbeBex.www.databinding.ActivityCategorySecondBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 优惠券选择商品
 */
class CouponsGoodsActivity : BaseActivity<ActivityCategorySecondBinding>() {

    /**
     * Coupon id from the "extra_id" extra. It stays 0 when the extra is absent, and that 0 is
     * still passed to couponGoods.
     */
    private var id = 0L

    private val mAdapter by lazy {
        CategoryMainAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCategorySecondBinding = ActivityCategorySecondBinding.inflate(inflater)

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.coupon_goods_title)
    }

    private val viewModel by viewModels<CouponViewModel>()
    private val categoryViewModel by viewModels<CategoryViewModel>()

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // Read here so every later reloadData, from onResume or refresh, requests goods for this
        // coupon.
        id = intent.getLongExtra("extra_id", 0L)

        ViewUtil.show(binding.image)
        binding.image.setImageResource(R.drawable.bg_coupon_goods)
        binding.image.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Width to height is 1125:460, so the height is about 0.41 of the width; a 1080px-wide
            // image is about 441px tall.
            params.dimensionRatio = "1125:460"
            layoutParams = params
        }
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e8ffe4))

        initListener()

        // Refresh is enabled only while the app bar is fully expanded (offset 0). Any collapse
        // gives a negative offset and disables it, so scrolling the bar cannot start a refresh.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset -> binding.refreshLayout.isEnabled = verticalOffset >= 0 }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val peek = mAdapter.peek(position)
            if (peek != null) NavigatorUtil.openGoodsDetail(this, peek.id)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val category = mAdapter.peek(position) ?: return@setOnItemChildClickListener
            // Child clicks are dispatched by view id; clicks on any other child id do nothing.
            when (view.id) {
                R.id.addCart -> categoryViewModel.addCart(view, category)
                R.id.goodsRemove -> categoryViewModel.removeCart(category.mallType, category.id)
            }
        }

        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { reloadData() }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        viewModel.goodsLiveData.observe(
            this,
            object : StateObserver<List<CategoryItemBean>>() {
                override fun onDataChange(data: List<CategoryItemBean>) {
                    // setData still switches to the empty view if this list turns out empty.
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
                    // Clears the refresh spinner that reloadData turned on.
                    binding.refreshLayout.isRefreshing = false
                }
            }
        )

        categoryViewModel.addLiveData.observe(
            this,
            object : StateObserver<Any>() {
                // Returning true opts into the observer's result-message toast for add-to-cart.
                override fun toastResultMsg(): Boolean {
                    return true
                }
            }
        )

        categoryViewModel.removeLiveData.observe(this, object : StateObserver<Any>() {
            override fun toastResultMsg(): Boolean {
                return true
            }
        })
    }

    private fun setData(list: List<CategoryItemBean>) {
        if (list.isEmpty()) {
            showEmpty()
        } else {
            mAdapter.setData(lifecycle, list)
        }
    }

    override fun onResume() {
        super.onResume()
        // The canLoad gate keeps a return to this screen from refetching unless loadState permits
        // it.
        if (loadState().canLoad()) reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // The spinner is shown before the request starts and is stopped in onFinish.
        binding.refreshLayout.isRefreshing = true
        viewModel.couponGoods(id)
    }
}

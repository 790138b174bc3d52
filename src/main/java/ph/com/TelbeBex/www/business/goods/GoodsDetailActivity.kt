/*
 * Shows one product's detail screen: each time the load state allows it, it requests the detail
 * for the id from the launching intent, and the view model's detail stream fills the banner,
 * prices, spec fields, recommendations and image list, then picks the regular or group-buy bottom
 * bar. Clicks go to add-cart, the cart screen or group checkout. Sharing is registered first in
 * onInit: a successful share to a wechat platform by a logged-in user triggers a coupon request,
 * and its result opens a coupon dialog. detailBean stays null until the first detail arrives, and
 * the share and click handlers ignore input until then.
 */
package ph.com.TelbeBex.www.business.goods

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.BaseImageBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.coupon.dialog.CouponShareDialog
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.business.share.ShareDialog
import ph.com.TelbeBex.www.business.share.ShareInfo
import ph.com.TelbeBex.www.business.share.ShareUtil
import ph.com.TelbeBex.www.databinding.ActivityGoodsDetailBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.common.AddCartUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 商品详情
 */
class GoodsDetailActivity : BaseActivity<ActivityGoodsDetailBinding>() {
    private val bannerAdapter by lazy { GoodsDetailBannerAdapter() } //Banner
    private val detailAdapter by lazy { GoodsDetailAdapter() } //商品详情

    private val detailRecommendAdapter: GoodsDetailRecommendAdapter<GoodsItemBean> by lazy(
        GoodsDetailActivityDetailRecommendAdapterFactory
    ) //商品推荐

    /**
     * Resolved through ViewModelLazy with store and factory producers bound to this activity, so
     * the view model is fetched on first access.
     */
    private val mViewModel: GoodsDetailViewModel by ViewModelLazy(
        GoodsDetailViewModel::class,
        GoodsDetailActivityViewModelStoreProducer(this),
        GoodsDetailActivityViewModelFactoryProducer(this)
    )
    /**
     * Falls back to 0 when the intent has no extra, and reloadData then requests id 0.
     */
    private var id: Long = 0 //商品ID
    /**
     * Set only by showData, so it is null before the first successful load.
     */
    private var detailBean: GoodsDetailBean? = null

    /**
     * Built on the first share click and reused for later clicks.
     */
    private var shareDialog: ShareDialog? = null

    /**
     * Assigned at the very start of onInit, before any share dialog can ask for it.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>
    private lateinit var groupSubmitUtil: GroupSubmitUtil

    override fun createViewBinding(inflater: LayoutInflater): ActivityGoodsDetailBinding {
        return ActivityGoodsDetailBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Only the pairing of a logged-in user, the result "ShareSuccess" and one of the three
        // wechat platforms starts a coupon request, which keeps the loading shown until
        // couponLiveData's onFinish hides it. Every other outcome hides the loading that the share
        // dialog listener showed.
        shareLauncher = ShareUtil.shareRegister(this, listener = {
            var isShare = false
            if (UserUtil.getInstance().isLogin()
                && it.result == "ShareSuccess"
            ) {
                when (it.platform) {
                    "wechat", "wechat_mini", "wechat_circle" -> {
                        showLoading()
                        isShare = true
                        mViewModel.couponShare()
                    }
                }
            }
            if (!isShare) {
                hideLoading()
            }
        })
        super.onInit(savedInstanceState)
        groupSubmitUtil = GroupSubmitUtil(this)
        // Runs after groupSubmitUtil is created, because listenerObserver calls its initObserver.
        listenerObserver()

        id = intent.getLongExtra("extra_id", 0)
        setClick(binding.cart, binding.addCart, binding.groupAddCart, binding.groupAddGroup)
        binding.banner.adapter = bannerAdapter
        // Strikes through the original price so it reads as the pre-discount amount.
        ViewUtil.addTextViewStrikeThur(binding.oldPrice)
        //商品推荐
        detailRecommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.peek(position)?.let {
                if (view.id == R.id.addCart) {
                    // Mall types 10 and 20 are added to the cart directly, and type 30 needs login
                    // and then opens its own submit screen. Any other type does nothing.
                    when (it.mallType) {
                        10, 20 -> {
                            mViewModel.addCart(view, it)
                        }
                        30 -> {
                            if (NavigatorUtil.checkLogin(this)) {
                                NavigatorUtil.openVitaminSubmit(this, it.id)
                            }
                        }
                    }
                }
            }
        }
        detailRecommendAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.peek(position)?.let {
                NavigatorUtil.openGoodsDetail(this, it.id)
            }
        }
        binding.recommendRecyclerView.adapter = detailRecommendAdapter
        binding.detailRecyclerView.isNestedScrollingEnabled = false
        binding.detailRecyclerView.adapter = detailAdapter
        // Deferred with post until the current work on the main thread is done. The isAlive check
        // skips creating AddCartUtil if the activity has gone by then.
        binding.cart.post {
            if (isAlive()) {
                addCartUtil = AddCartUtil(binding.cart)
            }
        }
    }

    override fun rightClick() {
        if (detailBean == null) {
            return
        }
        if (shareDialog == null) {
            shareDialog = ShareDialog.Builder(this).setListener {
                showLoading()
                // Gives text like "【仅需<price>】<name>  <spec>  <weight>--<title>", where the price
                // is formatted from sellPrice.
                val title =
                    "【仅需" + detailBean!!.getPrice(detailBean!!.sellPrice) + "】" + detailBean!!.getName() +
                            "  " + detailBean!!.spec() + "  " + detailBean!!.goodsWt() + "--" + detailBean!!.getTitle()
                ShareInfo.goodsShareInfo(title, detailBean!!)
            }.setLauncherListener {
                // The dialog takes the launcher registered in onInit, so the share result comes
                // back to the listener set up there.
                shareLauncher
            }.build()
        }
        ContextUtil.safeShowDialog(shareDialog, this)
    }

    private fun setCartNum(num: Int) {
        // A count of zero or less hides the badge, but its text is still updated.
        binding.cartNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        binding.cartNum.text = num.toString()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Both the regular and the group add buttons come here. The button stays disabled
            // until addCartLiveData finishes, and a sold-out item returns after a toast without
            // sending a request.
            R.id.addCart, R.id.groupAddCart -> {
                if (NavigatorUtil.checkLogin(this) && detailBean != null) {
                    binding.addCart.isEnabled = false
                    if (detailBean!!.isSoldOut) {
                        toast(R.string.goods_item_not_enough)
                        return
                    }
                    mViewModel.addCart(detailBean!!.mallType, detailBean!!.id)
                }
            }
            R.id.cart -> {
                detailBean?.let {
                    NavigatorUtil.openCart(this, it.mallType)
                }
            }
            R.id.groupAddGroup -> {
                detailBean?.let {
                    // Group checkout is keyed by pinId, not by the product id.
                    groupSubmitUtil.groupCheckGo(it.pinId)
                }
            }
        }
    }

    private fun listenerObserver() {
        groupSubmitUtil.initObserver()
        // On success the screen is filled and the load is marked as successful. On error it shows
        // a toast, marks the load as failed and shows the error view. onFinish hides the loading
        // in either case.
        mViewModel.detailLiveData.observe(this, object : StateObserver<GoodsDetailBean>() {
            override fun onDataChange(data: GoodsDetailBean) {
                showData(data)
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                loadState().loadFailed()
                showError(e)
            }

            override fun onFinish() {
                hideLoading()
            }
        })
        //购物车
        mViewModel.addCartLiveData.observe(this, object : StateObserver<Any>() {
            override fun onFinish() {
                // Re-enables the add button whatever the result, and toastResultMsg returning true
                // lets the observer show the server's message.
                binding.addCart.isEnabled = true
            }

            override fun toastResultMsg(): Boolean {
                return true
            }
        })
        mViewModel.couponLiveData.observe(this, object : StateObserver<CouponBean>() {
            override fun onDataChange(data: CouponBean) {
                ContextUtil.safeShowDialog(
                    CouponShareDialog.Builder(this@GoodsDetailActivity)
                        .setCouponBean(data).build(), this@GoodsDetailActivity
                )
            }

            override fun onBaseDataChange(bean: BaseBean<CouponBean>) {
                super.onBaseDataChange(bean)
                // The message is shown as a toast only when the response carries coupon data.
                if (bean.data != null)
                    toast(bean.message)
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
            }

            override fun onFinish() {
                hideLoading()
            }
        })

    }

    private fun showData(data: GoodsDetailBean) {
        detailBean = data
        binding.title.text = data.getName()
        binding.subTitle.text = data.getTitle()
        // Three price views all show sellPrice, and groupPrice is filled only for group-buy
        // products.
        binding.price.text = data.getPrice(data.sellPrice)
        binding.sellPrice.text = data.getPrice(data.sellPrice)
        binding.normalPrice.text = data.getPrice(data.sellPrice)
        binding.oldPrice.text = data.getPrice(data.orgPrice)
        if (data.pinId > 0) {
            binding.groupPrice.text = data.getPrice(data.pinPrice)
        }

        val bannerList: MutableList<BaseImageBean> = ArrayList()
        data.infoImgList?.let {
            bannerList.addAll(it)
        }
        // When infoImgList is null or empty, the banner falls back to a single item made from the
        // main imgUrl.
        if (bannerList.isEmpty()) {
            val bannerItem = BaseImageBean()
            bannerItem.imgUrl = data.imgUrl
            bannerList.add(bannerItem)
        }
        binding.banner.setDatas(bannerList)
        data.recommend?.let {
            // The recommend section is made visible only for a non-empty list. Otherwise it keeps
            // its layout visibility.
            if (it.isNotEmpty()) {
                binding.recommend.visibility = View.VISIBLE
                detailRecommendAdapter.setData(lifecycle, it)
            }
        }

        binding.contentSpecification.text = data.spec()
        binding.contentWeight.text = data.goodsWt()
        binding.contentPackage.text = data.packInfo()
        binding.contentExpirationDay.text = data.expTime()
        binding.contentStorageMethod.text = data.storeTh()
        data.detailImgList?.let {
            // The list is shown whenever it is non-null, even if empty.
            binding.detailRecyclerView.visibility = View.VISIBLE
            detailAdapter.setData(lifecycle, it)
        }
        binding.contentLayout.visibility = View.VISIBLE

        // For example, pinId 0 shows the regular bottom bar and pinId 5 shows the group bar, so
        // exactly one of the two is visible.
        binding.bottomLayout.isVisible = data.pinId <= 0
        binding.groupLayout.isVisible = data.pinId > 0

        // The cart badge follows the cart of this product's mallType.
        initCartListener(data)
    }

    /**
     * 获取对应的购物车数量
     */
    private fun initCartListener(data: GoodsDetailBean) {
        // The observer pushes later count changes, while the direct read below sets the current
        // count right away.
        CartUtil.getInstance().observerCartNum(data.mallType, this) {
            setCartNum(it)
        }
        setCartNum(CartUtil.getInstance().cartNum(data.mallType))
    }

    override fun onResume() {
        super.onResume()
        // A reload happens only when the load state allows it, so coming back to this screen can
        // fetch the detail again.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // The loading is shown and the load marked as started before the request. The detail
        // observer's onFinish hides the loading.
        showLoading()
        loadState().startLoad()
        mViewModel.getDetail(id)
    }

    override fun statusBarDark(@ColorInt color: Int): Boolean {
        return true
    }

    /**
     * Returns false because AddCartUtil is instead created in onInit once the posted cart-view
     * callback runs.
     */
    override fun autoAddCartInit(): Boolean {
        return false
    }
}

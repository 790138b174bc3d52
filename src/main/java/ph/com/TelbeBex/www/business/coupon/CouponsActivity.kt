/*
 * Shows the user's coupons in a pull-to-refresh list and lets them delete a coupon or go use one.
 * reloadData turns the refresh spinner on and requests the list. The listLiveData observer then
 * fills the adapter or shows the empty state, records the load state and stops the spinner.
 * Deletion goes through a confirm dialog, then couponDel, then the delLiveData observer, which
 * removes the row by id.
 */
package ph.com.TelbeBex.www.business.coupon

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivityRefreshViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.view.dialog.OkCancelDialog

/**
 * 卡券中心(我的优惠券)
 */
class CouponsActivity : BaseActivity<ActivityRefreshViewBinding>() {

    private val viewModel by viewModels<CouponViewModel>()

    private val mAdapter by lazy {
        CouponsAdapter()
    }

    private var delDialog: OkCancelDialog? = null
    /**
     * Id of the coupon awaiting delete confirmation; the dialog is built only once, so its
     * listener reads this field rather than the id it was first built with.
     */
    private var delId = 0L

    override fun createViewBinding(inflater: LayoutInflater): ActivityRefreshViewBinding =
        ActivityRefreshViewBinding.inflate(inflater)

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.my_service_coupons)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        stateView?.setEmptyImg(R.drawable.ic_coupon_no_data)
        stateView?.setEmptyMsg(getString(R.string.coupon_no_data))

        initListener()

        // 已失效的优惠券点击可删除
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.peek(position)?.let {
                // Any status other than 10 opens the delete dialog; row clicks on status 10
                // coupons do nothing.
                if (it.status != 10) {
                    showDelDialog(it.id)
                }
            }
        }
        // 去使用
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.peek(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.toUse -> {
                    // Coupons tied to goods open that coupon's goods list by couponId; all others
                    // open the main screen with 0.
                    if (bean.isGoods()) {
                        NavigatorUtil.openCouponGoods(this, bean.couponId)
                    } else {
                        NavigatorUtil.openMain(this, 0)
                    }
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { reloadData() }
    }

    private fun initListener() {
        viewModel.listLiveData.observe(this, object : StateObserver<List<CouponBean>>() {
            override fun onDataChange(data: List<CouponBean>) {
                // An empty list and a missing result both show the empty state, and both still
                // count as a successful load.
                if (data.isEmpty()) {
                    showEmpty()
                } else {
                    mAdapter.setData(lifecycle, data)
                }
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
                // Stops the spinner that reloadData started.
                binding.refreshLayout.isRefreshing = false
            }
        })

        viewModel.delLiveData.observe(this, object : StateObserver<Long>() {
            override fun onDataChange(data: Long) {
                lifecycleScope.launch {
                    // data is the deleted coupon's id; once its row is gone, an emptied list falls
                    // back to the empty state.
                    mAdapter.delItem(data)
                    if (mAdapter.itemCount == 0) {
                        showEmpty()
                    }
                }
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onFinish() {
                // Hides the loading shown when the delete was confirmed.
                hideLoading()
            }
        })
    }

    /**
     * 删除优惠券确认
     */
    private fun showDelDialog(id: Long) {
        delId = id
        if (delDialog == null) {
            delDialog = OkCancelDialog.Builder(this)
                .setContentRes(R.string.string_delete)
                .setListener { ok ->
                    if (ok) {
                        showLoading()
                        viewModel.couponDel(delId)
                    }
                }
                .build()
        }
        ContextUtil.safeShowDialog(delDialog, this)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen reloads only when loadState allows it.
        if (loadState().canLoad()) reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        binding.refreshLayout.isRefreshing = true
        viewModel.getCouponList()
    }
}

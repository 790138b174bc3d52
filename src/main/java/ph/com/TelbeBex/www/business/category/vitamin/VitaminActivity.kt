/*
 * Shows the user's vitamin balance and a refreshable list of goods that can be redeemed with it,
 * and starts the redeem flow. reloadData turns on the refresh spinner and asks VitaminViewModel
 * for goods. goodsLiveData then fills VitaminAdapter and updates the load state, and its onFinish
 * stops the spinner. Tapping redeem on an item that is not sold out calls checkGoods behind a
 * loading dialog, and checkLiveData opens the submit screen with the returned Long. UserEvent tags
 * from LiveEventBus keep the balance text in step with login, profile updates and logout.
 */
package ph.com.TelbeBex.www.business.category.vitamin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.category.vitamin.record.VitaminRecordActivity
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityCategoryVitaminBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class VitaminActivity:BaseActivity<ActivityCategoryVitaminBinding>() {
    private val mAdapter by lazy {
        VitaminAdapter()
    }

    private val viewModel: VitaminViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityCategoryVitaminBinding {
        return ActivityCategoryVitaminBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.my_service_vitamin_mall)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        binding.run {
            UserUtil.getInstance().bean?.run {
                // With no user bean the balance text is left as the layout sets it.
                vitaminNum.text = StringUtil.getDecimalString(vitamin)
            }

            // Both views are handled in onViewClick below.
            setClick(vitaminRecord, exchange)
            // Observers are registered here in onInit, so they are in place when onResume triggers
            // the first reload.
            initListener()

            // pull-to-refresh only while the app bar is fully expanded
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                refreshLayout.isEnabled = verticalOffset >= 0
            })

            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.peek(position)
            }
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean = mAdapter.peek(position)
                // peek can return null, and then the tap is ignored; only the redeem button starts
                // a check.
                if (bean != null && view.id == R.id.redeem){
                    if (bean.isSoldOut){
                        toast(R.string.goods_item_not_enough)
                    }else{
                        // Nothing is requested unless checkLogin passes; the loading dialog shown
                        // here is closed in checkLiveData's onFinish.
                        if (NavigatorUtil.checkLogin(this@VitaminActivity)){
                            showLoading()
                            viewModel.checkGoods(bean.id)
                        }
                    }
                }
            }
            recyclerView.adapter = mAdapter
            refreshLayout.setOnRefreshListener {
                reloadData()
            }

        }
    }

    override fun onViewClick(view: View) {
        when(view.id){
            R.id.vitaminRecord -> {
                if (NavigatorUtil.checkLogin(this)){
                    NavigatorUtil.openActivity(this, VitaminRecordActivity::class.java)
                }
            }

            R.id.exchange -> {
                if (NavigatorUtil.checkLogin(this)){
                    NavigatorUtil.openActivity(this, VitaminExchangeActivity::class.java)
                }

            }
        }
    }

    private fun initListener(){
        viewModel.goodsLiveData.observe(this, object : StateObserver<List<VitaminBean>>(){
            override fun onDataChange(data: List<VitaminBean>) {
                // The adapter is given the activity lifecycle along with the new list.
                mAdapter.setData(lifecycle, data)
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
                // Clears the spinner that reloadData turned on.
                binding.refreshLayout.isRefreshing = false
            }
        })

        viewModel.checkLiveData.observe(this, object : StateObserver<Long>(){
            override fun onDataChange(data: Long) {
                // data is the Long produced by the check, passed unchanged to the submit screen.
                NavigatorUtil.openVitaminSubmit(this@VitaminActivity, data)
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
            }

            override fun onFinish() {
                hideLoading()
            }

        })

        LiveEventBus.get(UserEvent::class.java)
            .observe(this) { event ->
                event.tag?.run {
                    // A null tag skips the block, and tags other than these three change nothing.
                    when(this){
                        "LoginEvent",
                        "UpdateUserInfo" ->{
                            UserUtil.getInstance().bean?.run {
                                binding.vitaminNum.text = StringUtil.getDecimalString(vitamin)
                            }
                        }

                        "LogoutEvent" -> {
                            // On logout the balance is set to the literal "0" instead of going
                            // through getDecimalString.
                            binding.vitaminNum.text = "0"
                        }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, but reloads only when the load state allows it.
        if (loadState().canLoad()){
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Set in code so the spinner also shows for loads started from onResume, not only for a
        // pull.
        binding.refreshLayout.isRefreshing = true
        viewModel.getVitaminGoods()
    }
}

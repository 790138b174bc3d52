/*
 * Runs the group-buy hall, which fetches the open groups, shows them in a pull-to-refresh list,
 * and lets the user join a group or open a goods detail page. The hall list is requested straight
 * from a local BaseRepository into hallLiveData, and ModuleViewModel is used here only for its
 * ticker, whose ticks make the adapter update remaining times. Joining goes through
 * GroupSubmitUtil, which must be created in onInit before listenerObserver sets up its observers.
 * Data reloads on resume when the load state allows, and on pull-to-refresh.
 */
package ph.com.TelbeBex.www.business.module.group

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.goods.GroupSubmitUtil
import ph.com.TelbeBex.www.business.module.ModuleViewModel
import ph.com.TelbeBex.www.databinding.ActivityRefreshViewBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

/**
 * 拼团大厅：正在拼团的团列表，可直接参团
 */
class GroupHallActivity : BaseActivity<ActivityRefreshViewBinding>() {

    /**
     * lateinit: it is created at the top of onInit because listenerObserver calls initObserver on
     * it right after.
     */
    private lateinit var groupSubmitUtil: GroupSubmitUtil
    private val hallAdapter by lazy { GroupHallAdapter() }
    private val mViewModel by viewModels<ModuleViewModel>()

    /**
     * This repository serves only the hall request made in reloadData.
     */
    private val repo = BaseRepository()

    /**
     * 拼团大厅列表
     */
    private val hallLiveData = StateLiveData<List<GroupHallBean>>()

    override fun createViewBinding(inflater: LayoutInflater): ActivityRefreshViewBinding {
        return ActivityRefreshViewBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.home_module_group_purchasing)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // Must run before listenerObserver, which calls groupSubmitUtil.initObserver.
        groupSubmitUtil = GroupSubmitUtil(this)
        listenerObserver()
        hallAdapter.setOnItemChildClickListener { _, view, position ->
            val item = hallAdapter.peek(position)
            // A null item is ignored. Only the goGroup button joins; clicks on other child views
            // do nothing.
            if (item != null && view.id == R.id.goGroup) {
                // 参团
                groupSubmitUtil.groupCheckGo(teamId = item.teamId)
            }
        }
        hallAdapter.setOnItemClickListener { _, _, position ->
            hallAdapter.peek(position)?.let { NavigatorUtil.openGoodsDetail(this, it.id) }
        }
        binding.recyclerView.adapter = hallAdapter
    }

    private fun listenerObserver() {
        groupSubmitUtil.initObserver()
        hallLiveData.observe(this, object : StateObserver<List<GroupHallBean>>() {
            override fun onDataChange(data: List<GroupHallBean>) {
                // orEmpty turns a null list into an empty one before it reaches the adapter.
                hallAdapter.setData(lifecycle, data.orEmpty())
                loadState().loadSuccess()
                // 每秒刷新拼团剩余时间
                mViewModel.ticker()
            }

            override fun onDataEmpty() {
                // Clears the old rows before showing the empty view, so stale groups do not stay
                // on screen, and still marks the load as successful.
                hallAdapter.setData(lifecycle, emptyList())
                showEmpty()
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                // Marks the load as failed after showing the error.
                loadState().loadFailed()
            }

            override fun onFinish() {
                // Clears the spinner that reloadData turned on, whatever the outcome.
                binding.refreshLayout.isRefreshing = false
            }
        })
        mViewModel.tickerLiveData.observe(this) {
            // Each tick only redraws the remaining times in the rows already shown; nothing is
            // refetched.
            hallAdapter.updateTime()
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when loadState permits, so resuming does not always refetch.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        binding.refreshLayout.isRefreshing = true
        loadState().startLoad()
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the request is cancelled if the activity is
            // destroyed. executeResp delivers the outcome into hallLiveData.
            repo.executeResp({ repo.apiService.groupHallBean() }, hallLiveData)
        }
    }
}

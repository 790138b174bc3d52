/*
 * Shows the user's addresses with paging, pull-to-refresh and an empty view, and lets rows be
 * edited or deleted or a new one added. The AddressViewModel list flow is collected while the
 * screen is resumed and submitted to AddressAdapter. Load-state listeners drive the refresh
 * spinner, error view and empty view through the base activity's LoadDataState. Any add, edit or
 * delete AddressEvent triggers a refresh, including the one posted after this screen's own delete
 * succeeds.
 */
package ph.com.TelbeBex.www.business.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivityMyAddressBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

/**
 * 收货地址管理(编辑、删除、新增)
 */
class AddressManagerActivity : BaseActivity<ActivityMyAddressBinding>() {

    private val mViewModel: AddressViewModel by viewModels()

    /**
     * Created lazily on first access, in listenerObserver, so listeners and the RecyclerView share
     * one instance.
     */
    private val addressAdapter by lazy {
        AddressAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyAddressBinding {
        return ActivityMyAddressBinding.inflate(inflater)
    }

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.my_service_address_manage)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        stateView?.setEmptyImg(R.drawable.ic_address_empty)
        stateView?.setEmptyMsg(getString(R.string.address_no_data))
        setClick(binding.addAddress)

        listenerObserver()

        // launchWhenResumed suspends collection while the screen is not resumed. collectLatest
        // cancels an unfinished submit when a new PagingData arrives.
        lifecycleScope.launchWhenResumed {
            mViewModel.getAddressList().collectLatest {
                addressAdapter.submitData(it)
            }
        }
    }

    private fun listenerObserver() {
        // Reacts to events from this screen and from AddressAddActivity; each of the three tags
        // refreshes the list.
        LiveEventBus.get(AddressEvent::class.java).observe(this) { event: AddressEvent ->
            when (event.tag) {
                "AddressAdd", "AddressDel", "AddressEdit" -> reloadData()
            }
        }

        mViewModel.delLiveData.observe(this, object : StateObserver<Long>() {
            override fun onDataChange(data: Long) {
                // The delete result is broadcast instead of reloading directly. The bus observer
                // above then does the refresh, and any other observers also learn of the deletion.
                LiveEventBus.get(AddressEvent::class.java).post(AddressEvent("AddressDel", data))
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onFinish() {
                hideLoading()
            }
        })

        addressAdapter.setOnItemChildClickListener { _, view, position ->
            addressAdapter.peek(position)?.let {
                when (view.id) {
                    R.id.edit -> NavigatorUtil.openAddressEdit(this, it)
                    R.id.delete -> {
                        showLoading()
                        // Deletes at once, with no confirmation; delLiveData's onFinish hides the
                        // loading indicator.
                        mViewModel.delAddress(it.id)
                    }
                }
            }
        }

        addressAdapter.addLoadStateListener { states: CombinedLoadStates ->
            binding.apply {
                // The spinner follows only the refresh state; append loads do not show it.
                refreshLayout.isRefreshing = states.refresh is LoadState.Loading
                when (val refresh = states.refresh) {
                    is LoadState.Error -> {
                        loadState().loadFailed()
                        showError(refresh.error)
                        // Pull-to-refresh is disabled while the error view shows; reloadData
                        // enables it again.
                        refreshLayout.isEnabled = false
                    }
                    is LoadState.Loading -> {
                        // Marks loading, so the collector below knows there is a refresh in
                        // progress for it to finish.
                        loadState().startLoad()
                    }
                    else -> {}
                }
            }
        }
        binding.recyclerView.adapter = addressAdapter

        lifecycleScope.launch {
            addressAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    if (loadState().isLoading()) {
                        // After a finished refresh, a non-empty list scrolls to the top and an
                        // empty one shows the empty view; for example, deleting the last address
                        // leads to showEmpty.
                        if (addressAdapter.itemCount != 0) {
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            showEmpty()
                        }
                        loadState().loadSuccess()
                    }
                }
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.addAddress -> NavigatorUtil.openActivity(this, AddressAddActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // canLoad is true before the first load and after a failure, so returning to the screen
        // retries a failed load but does not reload a loaded list.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        binding.refreshLayout.isEnabled = true
        // Invalidates the paging source; getRefreshKey returns null, so loading restarts from page
        // 1.
        addressAdapter.refresh()
    }
}

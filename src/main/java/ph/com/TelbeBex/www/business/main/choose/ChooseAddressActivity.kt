/*
 * Shows a paged list of addresses, lets the user pick one to switch the current address and city,
 * and opens the add screen from rightClick. Paged data from the view model flows into the adapter.
 * The adapter's load states drive the swipe indicator and the base activity's load state, which
 * picks the error, empty or loaded view. Add, delete and edit events, pull-to-refresh and resuming
 * all call reloadData, which refreshes the adapter. A successful switch stores the returned city
 * globally and closes the screen.
 */
package ph.com.TelbeBex.www.business.main.choose

import android.os.Bundle
import android.view.LayoutInflater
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
import ph.com.TelbeBex.www.base.model.CityBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.address.AddressAddActivity
import ph.com.TelbeBex.www.business.address.AddressEvent
import ph.com.TelbeBex.www.business.address.AddressViewModel
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.databinding.ActivityHomeChooseAddressBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

class ChooseAddressActivity: BaseActivity<ActivityHomeChooseAddressBinding>() {

    private val mViewModel: AddressViewModel by viewModels()
    val addressAdapter by lazy {
        ChooseAddressAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityHomeChooseAddressBinding {
        return ActivityHomeChooseAddressBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        stateView!!.setEmptyImg(R.drawable.ic_address_empty)
        stateView!!.setEmptyMsg(getString(R.string.address_no_data))

        listenerObserver()

        // Collection pauses while the activity is not resumed. collectLatest is needed because
        // submitData suspends for as long as a PagingData is in use, so a newer emission must
        // cancel the older call.
        lifecycleScope.launchWhenResumed {
            mViewModel.getAddressList().collectLatest {
                addressAdapter.submitData(it)
            }
        }
    }

    override fun rightClick() {
        NavigatorUtil.openActivity(this, AddressAddActivity::class.java)
    }

    private fun listenerObserver() {
        // Tags are matched as exact strings, and any other tag is ignored.
        LiveEventBus.get(AddressEvent::class.java).observe(this) { event: AddressEvent ->
            when (event.tag) {
                "AddressAdd", "AddressDel", "AddressEdit" -> reloadData()
            }
        }
        // On success the loading indicator is hidden before the city is stored and the activity
        // finishes. On error only the message is shown and the screen stays open.
        mViewModel.switchLiveData.observe(this, object : StateObserver<CityBean>() {
            override fun onDataChange(data: CityBean) {
                hideLoading()
                GlobalUtil.getInstance().updateCity(data)
                finish()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onError(exception: CustomException) {
                toast(exception.displayMessage)
                hideLoading()
            }
        })

        addressAdapter.setOnItemClickListener { _, _, position ->
            val bean = addressAdapter.peek(position)
            bean?.let {
                // The row is marked selected before the switch request returns.
                addressAdapter.updateSelectedId(it.id)
                showLoading()
                mViewModel.switchAddress(it.id, it.cityId)
            }
        }

        addressAdapter.addLoadStateListener { states: CombinedLoadStates ->
            binding.apply {
                refreshLayout.isRefreshing = states.refresh is LoadState.Loading
                when (val refresh = states.refresh) {
                    is LoadState.Error -> {
                        loadState().loadFailed()
                        showError(refresh.error)
                        // Pull-to-refresh stays disabled until a later refresh state other than
                        // Error or Loading re-enables it.
                        refreshLayout.isEnabled = false
                    }
                    is LoadState.Loading -> {
                        loadState().startLoad()
                    }
                    else -> {
                        refreshLayout.isEnabled = true
                    }
                }
            }
        }
        binding.recyclerView.adapter = addressAdapter

        lifecycleScope.launch {
            addressAdapter.loadStateFlow
                // Only pass on changes of the refresh state.
                .distinctUntilChangedBy { it.refresh }
                // React only once a refresh has finished, i.e. NotLoading.
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    // Handled only while the base state is still loading, such as after startLoad
                    // on a Loading refresh. A non-empty list scrolls to its top, and zero items
                    // shows the empty view.
                    if (loadState().isLoading()){
                        if (addressAdapter.itemCount != 0){
                            binding.recyclerView.scrollToPosition(0)
                        }else{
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

    override fun onResume() {
        super.onResume()
        // Resuming reloads only when the base load state allows it.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // refresh drops the loaded pages and reloads from the start. This emits Loading and then
        // NotLoading or Error, which the listeners above handle.
        addressAdapter.refresh()
    }
}

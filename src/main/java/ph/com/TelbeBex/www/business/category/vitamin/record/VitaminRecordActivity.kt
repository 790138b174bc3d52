/*
 * Shows a paged list of vitamin records in a pull-to-refresh card. Pages from the view model's
 * record flow go into the adapter. The adapter's refresh load state then drives the spinner, the
 * pull gesture and the base class load state, which moves through startLoad, loadFailed and
 * loadSuccess. Reloads come from a pull, from onResume when canLoad allows, and from the base
 * class reloadData hook.
 */
package ph.com.TelbeBex.www.business.category.vitamin.record

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.databinding.ActivityRefreshViewBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

class VitaminRecordActivity :
    BaseActivity<ActivityRefreshViewBinding>() {

    /**
     * One adapter instance is shared by the load-state listener, the state flow, submitData and
     * refresh, so it is created lazily once.
     */
    private val mAdapter by lazy {
        VitaminRecordAdapter()
    }

    private val viewModel by viewModels<VitaminRecordViewModel>()
    override fun createViewBinding(inflater: LayoutInflater): ActivityRefreshViewBinding =
        ActivityRefreshViewBinding.inflate(inflater)

    override fun initTopActionBar() {
        super.initTopActionBar()
        setActionBarTitle(R.string.category_vitamin_record_title)
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        stateView?.setBackgroundResource(R.color.color_fbf9f9)
        binding.root.setBackgroundResource(R.color.color_fbf9f9)

        // -----------------setMargins-----------------
        val params =
            binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
        // A 10dp margin on every side insets the refresh layout so its rounded white background
        // sits as a card on the tinted page.
        val margin = DisplayUtil.dp2px(10f)
        params.setMargins(margin, margin, margin, margin)
        binding.refreshLayout.layoutParams = params
        binding.refreshLayout.setBackgroundResource(R.drawable.bg_white_radius5)
        initListener()
        binding.recyclerView.adapter = mAdapter
    }

    private fun initListener() {
        // On Error, pulling is disabled until a later NotLoading refresh enables it again.
        mAdapter.addLoadStateListener { loadState ->
            binding.refreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
            when (val refreshState = loadState.refresh) {
                is LoadState.Loading -> {
                    this.loadState().startLoad()
                }
                is LoadState.NotLoading -> {
                    binding.refreshLayout.isEnabled = true
                }
                is LoadState.Error -> {
                    this.loadState().loadFailed()
                    showError(refreshState.error)
                    binding.refreshLayout.isEnabled = false
                }
            }
        }

        lifecycleScope.launch {
            mAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter {
                    it.refresh is LoadState.NotLoading
                }
                .collect {
                    if (this@VitaminRecordActivity.loadState().isLoading()) {
                        if (mAdapter.itemCount != 0) {
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            showEmpty()
                        }
                        this@VitaminRecordActivity.loadState().loadSuccess()
                    }
                }
        }

        // collectLatest drops an unfinished submitData when the view model emits a newer
        // PagingData.
        lifecycleScope.launchWhenResumed {
            viewModel.getRecordList().collectLatest {
                mAdapter.submitData(it)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (loadState().canLoad())
            reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // The spinner is set at once, before the adapter reports Loading, so reloads started in
        // code show it too.
        binding.refreshLayout.isRefreshing = true
        mAdapter.refresh()
    }
}

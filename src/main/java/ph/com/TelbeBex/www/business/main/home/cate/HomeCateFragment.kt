/*
 * Shows one category's goods as a paged list that loads as the user scrolls. The adapter receives
 * pages from the view model's flow for the current cateId, and its load states drive the loading,
 * error and empty views. A second collector on loadStateFlow runs once per finished refresh,
 * either scrolling back to the top or showing the empty page. A city change, onResume, or
 * refreshId with a new id can each trigger a reload, and refreshId also swaps the source flow.
 */
package ph.com.TelbeBex.www.business.main.home.cate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.databinding.FragmentHomeCateBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

class HomeCateFragment : BaseFragment<FragmentHomeCateBinding>() {

    /**
     * Set from the "extra_id" argument and later replaced by refreshId; loadCateGoods reads it
     * when it starts a new flow.
     */
    private var cateId: Long = 0
    /**
     * Only one collection may feed the adapter, so the old job is cancelled before a new one
     * starts.
     */
    private var loadJob: Job? = null

    override fun readArguments() {
        cateId = args.getLong("extra_id")
    }

    companion object {
        fun getInstance(cateId: Long): HomeCateFragment {
            val fragment = HomeCateFragment()
            val bundle = Bundle()
            bundle.putLong("extra_id", cateId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentHomeCateBinding.inflate(inflater,container,false)



    internal val homeCateAdapter by lazy{ HomeCateAdapter()}
    private val mViewModel by viewModels<HomeCateViewModel>()

    override fun onInit() {
        binding.recyclerView.adapter = homeCateAdapter
        homeCateAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = homeCateAdapter.peek(position)
            bean?.let {
                NavigatorUtil.openGoodsDetail(requireContext(),bean.id)
            }
        }
        homeCateAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = homeCateAdapter.peek(position)
            bean?.let {
                when(view.id){
                    R.id.addCart -> {
                        mViewModel.addCart(view,bean)
                    }
                }
            }

        }
        initListener()
    }


    private fun initListener() {
        homeCateAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Error -> {
                    // Marks the failure so the city observer below skips reloading while the last
                    // load has failed.
                    loadState().loadFailed()
                    showError(CustomException.netError())
                }
                is LoadState.Loading -> {
                    loadState().startLoad()
                    showLoadingView()
                }
                is LoadState.NotLoading -> {
                    hideLoadingView()
                }
            }
        }
        // 刷新完成后，有数据则回到顶部，无数据则显示空页面
        lifecycleScope.launch {
            homeCateAdapter.loadStateFlow
                // 只会发出来不同的loadState状态
                .distinctUntilChangedBy { it.refresh }
                // 通过判断当前loadState.refresh的值是否为NotLoading，也就是刷新数据已完成，
                .filter { it.refresh is LoadState.NotLoading }.collect {
                    // startLoad in the Loading branch sets this, so scrolling or showing the empty
                    // page happens only for refreshes that were seen starting, then loadSuccess
                    // clears it.
                    if (loadState().isLoading()) {
                        if (homeCateAdapter.itemCount != 0) {
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            showEmpty()
                        }
                    }
                    loadState().loadSuccess()
                }
        }
        // 加载数据
        loadCateGoods()

        mViewModel.addLiveData.observe(
            viewLifecycleOwner,
            object : StateObserver<Any>() {
                override fun toastResultMsg(): Boolean {
                    return true
                }
            }
        )
        GlobalUtil.instance.cityLiveData.observe(
            viewLifecycleOwner
        ){
            // Reloads after a city change only when nothing is loading and the last load
            // succeeded, so refreshes never overlap.
            if (it && !loadState().isLoading() && loadState().isSuccess()){
                reloadData()
            }
        }
    }

    override fun showError(e: CustomException) {
        // Hides the list behind the error view; reloadData makes it visible again.
        binding.recyclerView.visibility = View.GONE
        super.showError(e)
    }

    override fun onResume() {
        super.onResume()
        if (loadState().canLoad()){
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        binding.recyclerView.visibility = View.VISIBLE
        // Re-runs the paging source, and the new pages arrive through the flow collected in
        // loadCateGoods.
        homeCateAdapter.refresh()
    }

    private fun loadCateGoods() {
        loadJob?.cancel()
        // Collection pauses while the fragment is not resumed, and collectLatest drops a pending
        // submitData when a newer PagingData arrives.
        loadJob = lifecycleScope.launchWhenResumed {
            mViewModel.loadCateGoods(cateId).collectLatest {
                homeCateAdapter.submitData(it)
            }
        }
    }

    fun refreshId(cateId: Long) {
        // If the id changes, for example from 3 to 5, a new flow for 5 replaces the old one and
        // the list refreshes. With the same id, it refreshes only while isShow is true.
        if(this.cateId != cateId){
            this.cateId = cateId
            loadCateGoods()
            reloadData()
        }else if(isShow){
            reloadData()
        }
    }

}
